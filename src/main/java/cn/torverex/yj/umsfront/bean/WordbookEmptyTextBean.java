package cn.torverex.yj.umsfront.bean;

/**
 * Text shown when the word book list is empty.
 */
public class WordbookEmptyTextBean {

    private String content;

    public String getContent() {
        return content;
    }
}
