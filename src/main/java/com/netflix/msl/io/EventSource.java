/*
 * Declares an auto-closeable source exposing its index, name, sender, counts and event lists, plus
 * open, flush, finish and close lifecycle calls.
 */
package com.netflix.msl.io;

import k2.j_2;

public abstract interface EventSource extends AutoCloseable {
	
	public int getIndex();
	public Object getSender() throws MslEncoderParseException;
	public j_2 getEventList() throws MslEncoderParseException;
	public void open() throws MslEncoderParseException;
	public int getCount() throws MslEncoderParseException;
	public void flush() throws MslEncoderParseException;
	public void finish() throws MslEncoderParseException;
	public String getName();
	/**
	 * Narrows AutoCloseable's exception so try-with-resources callers need only handle
	 * MslEncoderParseException.
	 */
	public void close() throws MslEncoderParseException;
	public String describe() throws MslEncoderParseException;
	public j_2 getSnapshot();
}
