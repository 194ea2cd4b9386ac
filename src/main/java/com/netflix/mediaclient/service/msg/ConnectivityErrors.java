// Stand-in: tells whether a status code is a connectivity failure (the network block of StatusCode).
package com.netflix.mediaclient.service.msg;

import com.netflix.mediaclient.StatusCode;

public final class ConnectivityErrors {
    private ConnectivityErrors() {
    }

    public static boolean isConnectivityError(StatusCode code) {
        switch (code) {
            case NETWORK_ERROR:
            case NET_GENERAL_NETWORK_ERROR:
            case NET_UNKNOWN_HOST_EXCEPTION:
            case NET_SOCKET_TIMEOUT_EXCEPTION:
            case NET_CONNECTION_EXCEPTION:
            case NO_CONNECTIVITY:
                return true;
            default:
                return false;
        }
    }
}
