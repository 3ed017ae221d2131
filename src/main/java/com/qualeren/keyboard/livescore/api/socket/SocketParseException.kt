package com.qualeren.keyboard.livescore.api.socket

/** A socket message that is not valid JSON of a match message. */
class SocketParseException : Exception("Unreadable socket message")
