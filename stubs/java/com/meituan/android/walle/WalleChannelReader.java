/* Stand-in for Walle (a channel-in-APK library): not the real library. Reads the channel that a
 * packaging step wrote into the app package's APK Signing Block (ID 0x71777777, a JSON object
 * whose "channel" is the name); answers null where there is none or the package can't be read. */
package com.meituan.android.walle;

import android.content.Context;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int MAX_COMMENT_SIZE = 0xffff;
    private static final byte[] SIGNING_BLOCK_MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);
    /** The block's footer: its size (8 bytes) then the magic (16 bytes). */
    private static final int FOOTER_SIZE = 24;

    private WalleChannelReader() {
    }

    /**
     * Only this form is given; the library also has getChannel with a default value and readers
     * for other keys of the same JSON.
     */
    @Nullable
    public static String getChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkPath, "r")) {
            ByteBuffer value = findBlockValue(apk, CHANNEL_BLOCK_ID);
            if (value == null) {
                return null;
            }
            String json = new String(value.array(), value.arrayOffset() + value.position(), value.remaining(),
                    StandardCharsets.UTF_8);
            JSONObject channelInfo = new JSONObject(json);
            return channelInfo.has("channel") ? channelInfo.getString("channel") : null;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The value of the signing block's ID-value pair with the given ID, or null. */
    private static ByteBuffer findBlockValue(RandomAccessFile apk, int id) throws IOException {
        long centralDirOffset = centralDirectoryOffset(apk);
        if (centralDirOffset < FOOTER_SIZE) {
            return null;
        }
        ByteBuffer footer = read(apk, centralDirOffset - FOOTER_SIZE, FOOTER_SIZE);
        long blockSize = footer.getLong(0);
        for (int i = 0; i < SIGNING_BLOCK_MAGIC.length; i++) {
            if (footer.get(8 + i) != SIGNING_BLOCK_MAGIC[i]) {
                return null;
            }
        }
        // The size counts everything after the leading size field: the pairs and the footer.
        long blockStart = centralDirOffset - blockSize - 8;
        if (blockSize < FOOTER_SIZE || blockSize > Integer.MAX_VALUE - 8 || blockStart < 0) {
            return null;
        }
        ByteBuffer block = read(apk, blockStart, (int) (blockSize + 8));
        if (block.getLong(0) != blockSize) {
            return null;
        }
        // The pairs: each an 8-byte length, then a 4-byte ID and the value (length - 4 bytes).
        int position = 8;
        int pairsEnd = block.capacity() - FOOTER_SIZE;
        while (position + 12 <= pairsEnd) {
            long pairLength = block.getLong(position);
            if (pairLength < 4 || pairLength > pairsEnd - position - 8) {
                return null;
            }
            if (block.getInt(position + 8) == id) {
                ByteBuffer value = block.duplicate();
                value.position(position + 12);
                value.limit(position + 8 + (int) pairLength);
                return value.slice();
            }
            position += 8 + (int) pairLength;
        }
        return null;
    }

    /** The central directory's offset, from the zip's End of Central Directory record; -1 if none. */
    private static long centralDirectoryOffset(RandomAccessFile apk) throws IOException {
        long fileSize = apk.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return -1;
        }
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
        ByteBuffer tail = read(apk, fileSize - tailSize, tailSize);
        for (int eocd = tailSize - EOCD_MIN_SIZE; eocd >= 0; eocd--) {
            int commentLength = tail.getShort(eocd + 20) & 0xffff;
            if (tail.getInt(eocd) == EOCD_SIGNATURE && eocd + EOCD_MIN_SIZE + commentLength == tailSize) {
                return tail.getInt(eocd + 16) & 0xffffffffL;
            }
        }
        return -1;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
