/*
 * Captures a file's name, last-modified time and size once at construction, together with a
 * profile id, and exposes them through FileSystem.Entry. Two package-level static helpers produce
 * profile-id-like strings. decodeParentName decodes the name of a file's parent directory below a
 * base directory. profileIdOrHash returns a given non-blank id, or else a hash built from a path.
 */
package com.netflix.mediaclient.util.filesystem;

import com.netflix.mediaclient.util.FileNameUtils;
import com.netflix.mediaclient.util.StringUtils;

import java.io.File;

public final class FileSystemEntryImpl implements FileSystem.Entry
{
	private final String mFileName;
	private final long mTs;
	private final long mSizeInBytes;
	private String mProfileId;
	
	/**
	 * Values are read once, so later changes to the file are not seen. For a missing file,
	 * lastModified and length both return 0.
	 */
	FileSystemEntryImpl(String profileId, File file)
	{
		mFileName = file.getName();
		mTs = file.lastModified();
		mSizeInBytes = file.length();
		mProfileId = profileId;
	}
	
	static String decodeParentName(File videoBaseDir, File child)
	{
		// Retrieve the correct parent
		final File parentDir = child.getParentFile();
		if(parentDir != null)
		{
			// Entry lies directly in the base directory
			if(videoBaseDir.getName().equals(parentDir.getName())) 
			{
				return null;
			}
			final String parentName = parentDir.getName();
			if(StringUtils.isNotBlank(parentName))
			{
				// The decoded bytes are turned into a String with the platform default charset.
				return new String(FileNameUtils.decode(parentName));
			}
		}
		// Also reached when there is no parent or the parent's name is blank.
		return null;
	}
	
	static String profileIdOrHash(String fullPath,String profileId)
	{
		if(StringUtils.isNotBlank(profileId))
		{
			return profileId;
		}
		
		// The path is split at the middle, and the decimal hash codes of both halves are
		// concatenated. "abcd" becomes "ab" (3105) and "cd" (3169), giving "31053169". An odd
		// length puts the extra character in the second half. Negative hashes put a "-" inside the
		// result.
		int mid = fullPath.length() / 2;
		final String pathP1 = fullPath.substring(0, mid);
		final String pathP2 = fullPath.substring(mid);
		return String.valueOf(pathP1.hashCode()) + String.valueOf(pathP2.hashCode());
	}
	
	@Override
	public String getProfileId() 
	{
		return mProfileId;
	}
	
	@Override
	public String getFileName() 
	{
		return mFileName;
	}
	
	@Override
	public long getTimestamp() 
	{
		return mTs;
	}
	
	@Override
	public long getSizeInBytes() 
	{
		return mSizeInBytes;
	}

	@Override
	public String toString() 
	{
		final StringBuffer sb = new StringBuffer();
		sb.append("FileSystemEntryImpl");
		sb.append("{mFileName='").append(mFileName).append('\'');
		sb.append(", mTs=").append(mTs);
		sb.append(", mSizeInBytes=").append(mSizeInBytes);
		sb.append(", mProfileId='").append(mProfileId).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
