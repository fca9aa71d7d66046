package analytics2;

public class EventStorage {
}
