/*
 * Reads values stored by integer ID inside an APK's signing block, as a map, raw bytes or a UTF-8
 * string. readSigningBlocks opens the file, has ApkSigningBlockParser locate the block and split
 * it into ID-to-buffer entries, and closes the channel and file afterwards. readSigningBlockValue
 * copies one entry with toByteArray, and readSigningBlockString decodes that copy. I/O errors and
 * a missing signature block become a null result rather than an exception.
 */
package apk.channel;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * v2签名块中键值对value 读取类
 */
public final class ApkSigningBlockReader {


    /**
     * 读取v2签名块中对应id的值
     */
    public static byte[] readSigningBlockValue(File apkFile, int id) {
        Map<Integer, ByteBuffer> idValues = readSigningBlocks(apkFile);
        // A null map means the file or block could not be read, which callers cannot tell apart
        // from a missing ID.
        if (idValues == null) {
            return null;
        }
        ByteBuffer value = idValues.get(id);
        if (value == null) {
            return null;
        }
        return toByteArray(value);
    }

    /**
     * 读取v2签名块中的键值对
     */
    public static Map<Integer, ByteBuffer> readSigningBlocks(File apkFile) {
        RandomAccessFile RAFile = null;
        FileChannel fc = null;
        try {
            RAFile = new RandomAccessFile(apkFile, "r");
            fc = RAFile.getChannel();
            Pair2<ByteBuffer, Long> signingBlockAndOffset = ApkSigningBlockParser.findSigningBlock(fc);
            // Only the buffer half of the pair is used; the Long offset is dropped.
            return ApkSigningBlockParser.parseIdValues(signingBlockAndOffset.getFirst());
        } catch (IOException | SignatureNotFoundException e) {
            return null;
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException ignore) {
                }
            }
            if (RAFile != null) {
                try {
                    RAFile.close();
                } catch (IOException ignore) {
                }
            }
        }
    }


    /**
     * 将ByteBuffer 转化byte[]数组
     */
    public static byte[] toByteArray(ByteBuffer buffer) {
        // Copies the bytes between position and limit out of the backing array, so the buffer must
        // be array-backed; e.g. arrayOffset 8, position 4, limit 10 copies indices 12 to 17, six
        // bytes, and the buffer's position is left unchanged.
        return Arrays.copyOfRange
                (
                        buffer.array(),
                        buffer.arrayOffset() + buffer.position(),
                        buffer.arrayOffset() + buffer.limit()
                );
    }

    public static String readSigningBlockString(File apkFile, int id) {
        byte[] rawData = readSigningBlockValue(apkFile, id);
        if (rawData == null) {
            return null;
        }
        try {
            return new String(rawData, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

}
