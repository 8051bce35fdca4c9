package unnamed;

/* Stand-in for Compose foundation's MutatePriority (renamed): the order in which mutations may preempt each other. */
public enum MutationPriority {
    Default, UserInput, PreventUserInput
}
