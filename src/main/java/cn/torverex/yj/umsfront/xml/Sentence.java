package cn.torverex.yj.umsfront.xml;

import java.util.ArrayList;

/**
 * One evaluated sentence with its words in reading order.
 */
public class Sentence {

    public ArrayList<Word> words = new ArrayList<>();
}
