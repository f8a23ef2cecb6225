package base

import androidx.fragment.app.Fragment

/** The base of the main screen's fragments (MainFragment); each gets its Hilt base in between. */
abstract class BaseFragment : Fragment()
