/*
 * findSigningBlock follows the ZIP structure. It scans the file's tail for the End of Central
 * Directory record and takes the central directory offset from it. It then checks the footer just
 * before that offset and reads the whole block. parseIdValues splits that block into entries keyed
 * by ID, in file order. All reads are positional, so the channel's own position never moves.
 */
package apk.channel;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds the APK Signing Block (it sits just before the ZIP central directory) and splits it into
 * its ID-value pairs. All numbers in the block are little-endian.
 */
final class ApkSigningBlockParser {

    /**
     * The EOCD record with an empty comment; a shorter file cannot hold one.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * Byte offsets inside the EOCD record: this one is the 4-byte central directory offset, and
     * the next is the 2-byte comment length.
     */
    private static final int EOCD_CENTRAL_DIR_OFFSET = 16;
    private static final int EOCD_COMMENT_LENGTH = 20;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"
    /**
     * An 8-byte copy of the block size followed by the 16-byte magic.
     */
    private static final int FOOTER_SIZE = 24;

    private ApkSigningBlockParser() {
    }

    /**
     * Returns the whole signing block (size field to magic) and its offset in the file.
     */
    static Pair2<ByteBuffer, Long> findSigningBlock(FileChannel fc) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirOffset(fc);
        if (centralDirOffset < FOOTER_SIZE) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block");
        }
        ByteBuffer footer = read(fc, centralDirOffset - FOOTER_SIZE, FOOTER_SIZE);
        long sizeInFooter = footer.getLong(0);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        // The upper bound keeps size + 8 within an int, which is the buffer length used below.
        if (sizeInFooter < FOOTER_SIZE || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        // The size field does not count itself. So a size of 4096 means a 4104-byte block that
        // starts 4104 bytes before the central directory.
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = read(fc, blockOffset, totalSize);
        if (block.getLong(0) != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match");
        }
        return Pair2.of(block, blockOffset);
    }

    /**
     * Reads the ID-value pairs between the block's leading size field and its footer.
     */
    static Map<Integer, ByteBuffer> parseIdValues(ByteBuffer block) throws SignatureNotFoundException {
        // Drops the leading 8-byte size and the 24-byte footer. It uses absolute indexes, so the
        // block's position does not matter.
        ByteBuffer pairs = slice(block, 8, block.capacity() - FOOTER_SIZE);
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        int entryCount = 0;
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            long length = pairs.getLong();
            // An entry's length counts its 4-byte ID plus its value, so it must be at least 4 and
            // must fit in what is left.
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + length);
            }
            int nextEntryPos = pairs.position() + (int) length;
            int id = pairs.getInt();
            // A repeated ID replaces the earlier value but keeps its first place in the order. The
            // values share the block's bytes.
            idValues.put(id, slice(pairs, pairs.position(), nextEntryPos));
            pairs.position(nextEntryPos);
        }
        return idValues;
    }

    /**
     * Offset of the ZIP central directory, read from the End of Central Directory record, which
     * ends the file after a comment of up to 65535 bytes.
     */
    private static long findCentralDirOffset(FileChannel fc) throws IOException, SignatureNotFoundException {
        long fileSize = fc.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("APK too small for ZIP End of Central Directory record");
        }
        int maxCommentLength = (int) Math.min(fileSize - EOCD_MIN_SIZE, 0xffff);
        ByteBuffer tail = read(fc, fileSize - EOCD_MIN_SIZE - maxCommentLength, EOCD_MIN_SIZE + maxCommentLength);
        // Candidates run from the end backwards. A match needs the signature plus a stored comment
        // length that reaches exactly to the end of the file.
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            int eocd = tail.capacity() - EOCD_MIN_SIZE - commentLength;
            if (tail.getInt(eocd) == EOCD_SIGNATURE
                    && (tail.getShort(eocd + EOCD_COMMENT_LENGTH) & 0xffff) == commentLength) {
                // Masked so the 32-bit field is read as unsigned.
                return tail.getInt(eocd + EOCD_CENTRAL_DIR_OFFSET) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("Not a ZIP file: no End of Central Directory record");
    }

    private static ByteBuffer read(FileChannel fc, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            // A read can fill only part of the buffer, so this repeats at the next offset; -1
            // means the file ended early.
            if (fc.read(buffer, offset + buffer.position()) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        buffer.clear();
        return buffer;
    }

    private static ByteBuffer slice(ByteBuffer source, int start, int end) {
        ByteBuffer copy = source.duplicate();
        copy.position(0);
        // The limit is set before the start position, because the start could otherwise exceed the
        // old limit.
        copy.limit(end);
        copy.position(start);
        // slice starts big-endian, so little-endian is set again.
        return copy.slice().order(ByteOrder.LITTLE_ENDIAN);
    }
}
