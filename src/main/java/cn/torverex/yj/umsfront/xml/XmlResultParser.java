package cn.torverex.yj.umsfront.xml;

import android.util.Xml;

import cn.torverex.yj.common.utils.LogUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Parses the evaluator's XML result into a Result. The result has this shape, where read_x is
 * read_word, read_sentence or read_chapter, the category that was evaluated:
 * <pre>
 * &lt;xml_result&gt;&lt;read_x&gt;&lt;rec_paper&gt;
 *   &lt;read_x content="..." total_score="85.2" is_rejected="false"&gt;
 *     &lt;sentence content="..." total_score="4.3"&gt;
 *       &lt;word content="hello" total_score="4.5"/&gt; ...
 *     &lt;/sentence&gt; ...
 *   &lt;/read_x&gt;
 * &lt;/rec_paper&gt;&lt;/read_x&gt;&lt;/xml_result&gt;
 * </pre>
 * The read_x element inside rec_paper carries the overall score: out of 100 for read_sentence and
 * read_chapter, out of 5 for read_word. Sentence and word scores are out of 5. Elements inside a
 * word (syllables, phones) are skipped, and a word outside any sentence starts one.
 */
public class XmlResultParser {

    public Result parse(String xml) {
        Result result = new Result();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            boolean inPaper = false;
            boolean paperRead = false;
            Sentence sentence = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("rec_paper".equals(name)) {
                        inPaper = true;
                    } else if (inPaper && !paperRead && name.startsWith("read_")) {
                        paperRead = true;
                        result.otherScore = readScore(parser);
                        result.score = Math.round(result.otherScore);
                        result.is_rejected = "true".equalsIgnoreCase(parser.getAttributeValue(null, "is_rejected"));
                    } else if (inPaper && "sentence".equals(name)) {
                        sentence = new Sentence();
                        result.sentences.add(sentence);
                    } else if (inPaper && "word".equals(name)) {
                        if (sentence == null) {
                            sentence = new Sentence();
                            result.sentences.add(sentence);
                        }
                        Word word = new Word();
                        String content = parser.getAttributeValue(null, "content");
                        word.content = content == null ? "" : content;
                        word.total_score = readScore(parser);
                        sentence.words.add(word);
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    String name = parser.getName();
                    if ("rec_paper".equals(name)) {
                        inPaper = false;
                    } else if ("sentence".equals(name)) {
                        sentence = null;
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // An unreadable result counts as a failed reading, so the user is asked to try again.
            LogUtils.d("评测结果解析失败：" + e.getMessage());
            result.is_rejected = true;
        }
        return result;
    }

    private static float readScore(XmlPullParser parser) {
        String value = parser.getAttributeValue(null, "total_score");
        if (value == null || value.isEmpty()) {
            return 0f;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
