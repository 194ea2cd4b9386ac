package com.netflix.games.a

internal object ErrorMapper : (PlayerProxy.Error) -> PlayerClient.PlayersResult {
    fun map(e: PlayerProxy.Error): PlayerClient.PlayersResult =
        PlayerClient.PlayersResult.Failure(
            when (e) {
                is PlayerProxy.Error.Network,
                is PlayerProxy.Error.Connection,
                is PlayerProxy.Error.Response -> PlayerClient.PlayersResult.ErrorCode.ERROR_NETWORK
                is PlayerProxy.Error.Unexpected ->
                    if (e.cause is IllegalStateException) {
                        PlayerClient.PlayersResult.ErrorCode.ERROR_PLATFORM_NOT_INITIALIZED
                    } else {
                        PlayerClient.PlayersResult.ErrorCode.ERROR_UNKNOWN
                    }
            },
            e.toString()
        )

    override fun invoke(e: PlayerProxy.Error): PlayerClient.PlayersResult = map(e)
}
