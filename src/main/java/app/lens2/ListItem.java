package app.lens2;

/** An item of the lens carousel's list. */
public abstract class ListItem {
}
