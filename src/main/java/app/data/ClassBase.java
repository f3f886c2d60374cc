package app.data;

/** The record Repository stores for a banner type; nothing reads its members yet. */
public final class ClassBase {
}
