package model;

/** The settings StreamFactory builds a stream with; nothing reads its members yet. */
public final class StreamConfig {
}
