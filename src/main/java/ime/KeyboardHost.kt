package ime

/** The keyboard service as its parts see it; MochaIME is the one host. */
interface KeyboardHost
