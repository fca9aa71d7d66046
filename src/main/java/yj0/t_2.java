package yj0;

public interface t_2 {
}
