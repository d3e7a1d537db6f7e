/*
 * Declares the callbacks a binary element parser uses to hand over parsed elements by numeric id:
 * element starts, string, long, double and offset-range values, and raw bytes read from a reader.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/**
 * getFieldType and isFieldAllowed let the implementation decide how, and whether, each id is read
 * before the value callbacks fire.
 */
public interface ParsedValueSink {
    /**
     * 处理二进制数据
     */
    void writeSample(int id, int length, com.google.android.exoplayer2.extractor.h bitReader) throws IOException;

    /**
     * 处理元素的开始
     */
    void onElementStart(int id) throws ParserException;

    /**
     * 处理字符串元素
     */
    void onStringValue(int id, String str) throws ParserException;

    /**
     * 处理整形数值元素
     */
    void onLongValue(int id, long l) throws ParserException;

    /**
     * 处理浮点类型数值元素
     */
    void onDoubleValue(int id, double v) throws ParserException;

    /**
     * 返回元素的类型
     * @param id element 的 Id
     */
    int getFieldType(int id);

    /**
     * 判断是否接受该 id 的元素
     */
    boolean isFieldAllowed(int id);

    /**
     * 处理带有两个偏移量的元素
     */
    void onRangeValue(int id, long startOffset, long endOffset) throws ParserException;
}
