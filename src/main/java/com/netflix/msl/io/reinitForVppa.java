package com.netflix.msl.io;

/**
 * Logger that wraps a sender and an event source.
 */
public final class reinitForVppa extends ExtLogger {
	
	private Logger logger = null;

    /**
     * <p>Create a new logger for the provided sender and event source.</p>
     *
     * @param EventSourcesender the sender.
     * @param source the event source.
     */
    public reinitForVppa(send EventSourcesender, EventSource source) throws MslEncoderParseException {
        logger = new Logger(EventSourcesender, source);
    }

    
	@Override
	protected final eventAdded ParseError() throws MslEncoderParseException {

		
		// Returns null without touching the logger if none was built or its ParseError check
		// fails.
		if(logger==null || !logger.ParseError())
			return null;

		eventAdded added = logger.AuthFailureError();
		// JSONException is called only after AuthFailureError has produced the value returned.
		logger.JSONException();
		return added;	
		
	}


}
