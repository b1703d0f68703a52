/*
 * Receives an APK file through its start intent, hands it to the package installer and then
 * finishes. On Android 8 and later, if the app may not yet request installs, it first opens this
 * package's system settings page. When that page returns, it checks the permission again: granted
 * leads to the install, refused shows a toast and closes the activity.
 */
package cn.torverex.yj.umsfront.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import cn.torverex.yj.common.Global;
import cn.torverex.yj.common.utils.UriUtils;

import java.io.File;

/**
 * Hands a downloaded APK to the system installer. It has no layout; from Android 8 on it first
 * asks for the "install unknown apps" permission when the app lacks it.
 */
public class InstallActivity extends Activity {

    /**
     * Lets onActivityResult recognise the return from the settings page.
     */
    private static final int REQ_INSTALL_PERMISSION = 1;

    private File mApkFile;

    public static void start(Activity activity, File apk) {
        Intent intent = new Intent(activity, InstallActivity.class);
        // File is Serializable, so it travels as an extra and onCreate reads it back with
        // getSerializableExtra.
        intent.putExtra("apk", apk);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApkFile = (File) getIntent().getSerializableExtra("apk");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQ_INSTALL_PERMISSION);
        } else {
            install();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_INSTALL_PERMISSION) {
            // The settings page's result code is not used; the permission itself is checked again.
            if (getPackageManager().canRequestPackageInstalls()) {
                install();
            } else {
                Global.toast("请允许安装未知应用后再更新");
                finish();
            }
        }
    }

    private void install() {
        // The installer reads the file through the app's FileProvider.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(UriUtils.getUriFromFile(mApkFile), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer run in its own task. The read grant lets it open the content
        // Uri while this activity finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        finish();
    }
}
