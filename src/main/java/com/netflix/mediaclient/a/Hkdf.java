/*
 * Derives key bytes with HKDF (extract, then expand) over a BouncyCastle HMAC. The class also
 * holds static helpers that pick a MediaDrm wrapper by Android version and read whole files into
 * memory. init turns the salt, input key material and info from a DrmRequestData into a
 * pseudorandom key and rekeys the HMAC with it. generate then hands out 16 bytes per call from
 * successive expand blocks. The HMAC, the current block and the byte count carry over between
 * calls, so init must run before generate, and each init restarts the output.
 */
package com.netflix.mediaclient.a;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmApi;
import com.netflix.mediaclient.service.deviceauth.crypto.DrmRequestData;
import com.netflix.mediaclient.util.AndroidUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.DerivationParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.macs.HMac;
import org.bouncycastle.crypto.params.KeyParameter;

public final class Hkdf
{

    private HMac digest;
    /**
     * Last expand block T(n). generate copies output from it, and expand chains it into the next
     * block.
     */
    private byte previousBlock[];
    private byte info[];
    /**
     * Output bytes handed out since init. Dividing it by hashLength gives the block counter, and
     * the remainder gives the offset into previousBlock.
     */
    private int bytesGenerated;
    private int hashLength;

    public Hkdf(Digest baseDigest)
    {
        digest = new HMac(baseDigest);
        // The block size is the digest's output size (HashLen), so output is capped at 255 *
        // HashLen bytes.
        hashLength = digest.getMacSize();
    }

    /**
     * Android 28 and later get the wrapper whose release closes MediaDrm, and older versions get
     * the API 23 wrapper. A scheme the device lacks surfaces as UnsupportedSchemeException.
     */
    public static MediaDrmWrapper createMediaDrm(UUID uuid)
            throws UnsupportedSchemeException
    {
        if(AndroidUtils.getAndroidVersion() >= 28)
            return new MediaDrmWrapperApi28(uuid);
        else
            return new MediaDrmWrapperApi23(uuid);
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, then returns the byte total. Neither
     * stream is closed here.
     */
    private static long copyStream(InputStream input, OutputStream output)
            throws IOException
    {
        byte buffer[] = new byte[4096];
        long count = 0L;
        int n = 0;
        while(-1 != (n = input.read(buffer)))
        {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * Makes the same choice as createMediaDrm, but returns a DrmApi and is synchronized on the
     * class, so concurrent callers build wrappers one at a time.
     */
    public synchronized static DrmApi createDrm(UUID uuid)
            throws UnsupportedSchemeException
    {
        if(AndroidUtils.getAndroidVersion() >= 28)
            return new MediaDrmWrapperApi28(uuid);
        else
            return new MediaDrmWrapperApi23(uuid);
    }

    public final void init(DerivationParameters parameters)
    {
        DrmRequestData drmparams = (DrmRequestData)parameters;
        HMac mac = digest;
        byte salt[] = drmparams.getSalt();
        byte ikm[] = drmparams.getIkm();
        // A null salt becomes HashLen zero bytes as the HMAC key.
        if(salt == null)
        {
            mac.init(new KeyParameter(new byte[hashLength]));
        } else
        {
            KeyParameter keyparameter = new KeyParameter(salt);
            mac.init(keyparameter);
        }
        // Extract step: PRK = HMAC(salt, ikm). ikm must be non-null.
        mac.update(ikm, 0, ikm.length);
        byte prk[] = new byte[hashLength];
        mac.doFinal(prk, 0);
        // Rekeying with PRK prepares expand. info must be non-null because expand reads its
        // length, and the reset count makes the next generate start at block 1.
        mac.init(new KeyParameter(prk));
        info = drmparams.getInfo();
        bytesGenerated = 0;
        previousBlock = new byte[hashLength];
    }

    /**
     * The three checks run first so that each failure gets its own message; the whole file is then
     * buffered in memory. An error while closing is ignored, so only read errors reach the caller.
     */
    private static byte[] readFile(File pFile)
            throws IOException
    {

        if(!pFile.exists())
            throw new FileNotFoundException((new StringBuilder("File '")).append(pFile).append("' does not exist").toString());
        if(pFile.isDirectory())
            throw new IOException((new StringBuilder("File '")).append(pFile).append("' exists but is a directory").toString());
        if(!pFile.canRead())
            throw new IOException((new StringBuilder("File '")).append(pFile).append("' cannot be read").toString());
        byte bytes[] = null;
        FileInputStream input = null;
        try
        {
            input = new FileInputStream(pFile);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            copyStream(input, output);
            bytes = output.toByteArray();
        }
        finally
        {
            if(input != null)
                try
                {
                    input.close();
                }
                catch(IOException ioe) { }
        }

        return bytes;
    }

    public static byte[] readFile(String path)
            throws IOException
    {
        return readFile(new File(path.replaceFirst("file://", "")));
    }

    private void expand()
    {
        // This is the 1-based block counter: 0 bytes generated gives 1, HashLen gives 2. It must stay
        // below 256.
        int n = 1 + bytesGenerated / hashLength;
        if(n >= 256)
            throw new DataLengthException("HKDF cannot generate more than 255 blocks of HashLen size");
        // Block 1 is HMAC(info | 1). Later blocks prepend the previous one: T(n) = HMAC(T(n-1) |
        // info | n), with n as one byte.
        if(bytesGenerated != 0)
            digest.update(previousBlock, 0, hashLength);
        digest.update(info, 0, info.length);
        digest.update((byte)n);
        digest.doFinal(previousBlock, 0);
    }

    // Writes the next 16 bytes of output to out at outOff.
    public final int generate(byte out[], int outOff)
    {

        // Each call consumes 16 bytes. With SHA-1 (HashLen 20) the 319th call, at 5088 bytes
        // generated, is rejected.
        if(16 + bytesGenerated > 255 * hashLength)
            throw new DataLengthException("HKDF may only be used for 255 * HashLen bytes of output");
        if(bytesGenerated % hashLength == 0)
            expand();
        int toGenerate = 16;
        // The rest of the current block is used first. With SHA-256 (HashLen 32), the second call
        // copies 16 bytes from offset 16 and never enters the loop.
        int posInBlock = bytesGenerated % hashLength;
        int leftInBlock = hashLength - posInBlock;
        int toCopy = Math.min(leftInBlock, toGenerate);
        System.arraycopy(previousBlock, posInBlock, out, outOff, toCopy);
        bytesGenerated += toCopy;
        toGenerate -= toCopy;
        // Example with SHA-1: with 16 bytes generated, 4 bytes come from the current block and 12 from a
        // fresh block, leaving 32 generated.
        for (int i = outOff + toCopy; toGenerate > 0; i += toCopy){
            expand();
            toCopy = Math.min(hashLength, toGenerate);
            System.arraycopy(previousBlock, 0, out, i, toCopy);
            bytesGenerated += toCopy;
            toGenerate -= toCopy;
        }


        return 16;
    }

    /**
     * Leaves digest null and hashLength 0, so init and generate work only on instances built with
     * a Digest.
     */
    public Hkdf()
    {
    }

}
