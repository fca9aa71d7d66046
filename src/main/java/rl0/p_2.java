package rl0;

public interface p_2 {
}
