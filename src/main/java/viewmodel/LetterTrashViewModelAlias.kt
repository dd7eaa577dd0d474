package viewmodel

/** The name TaggedDispatcher kind 7 knows the disposition follow-up view model by. */
typealias LetterTrashViewModelAlias = velletra.viewmodel.DisposisiLanjutanViewModel
