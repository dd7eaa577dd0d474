package emptystate

/** The submitted and disposition archive lists' name for their rows' click owner. */
typealias EmptyStateBinding = owner.ListOwner
