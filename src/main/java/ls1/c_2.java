package ls1;

public interface c_2 {
}
