package experimentation;

public class ExperimentationManager {
}
