package movil.app.zonahack.manga.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import movil.app.zonahack.databinding.FragmentMangasMenuInicio202Binding

/**
 * A placeholder fragment containing a simple view.
 */
class PlaceholderFragment : Fragment() {

    private lateinit var pageViewModel: PageViewModel
    private var _binding: FragmentMangasMenuInicio202Binding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment and outlives configuration changes. setIndex
        // still runs again on every onCreate.
        pageViewModel = ViewModelProvider(this).get(PageViewModel::class.java).apply {
            // The 1 applies only when arguments is null. Bundle.getInt returns 0 when arguments
            // exist but the key is absent.
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the container attaches the view itself.
        _binding = FragmentMangasMenuInicio202Binding.inflate(inflater, container, false)
        val root = binding.root

        val textView: TextView = binding.sectionLabel
        // Using viewLifecycleOwner removes the observer at onDestroyView, so no update reaches a
        // released view.
        pageViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any binding access after this throws until onCreateView runs again.
        _binding = null
    }

    companion object {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        private const val ARG_SECTION_NUMBER = "section_number"

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): PlaceholderFragment {
            return PlaceholderFragment().apply {
                // The section number goes in arguments because they are restored when the fragment
                // is recreated; constructor parameters would not be.
                arguments = Bundle().apply { putInt(ARG_SECTION_NUMBER, sectionNumber) }
            }
        }
    }
}
