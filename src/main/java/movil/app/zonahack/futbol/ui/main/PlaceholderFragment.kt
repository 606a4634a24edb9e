/*
 * Shows the label for one numbered section, backed by its own PageViewModel. The section number
 * travels from newInstance, through the arguments Bundle, into onCreate, which passes it to the
 * view model. onCreateView then inflates the layout and binds the derived text to the label.
 * onDestroyView drops the binding so the fragment holds no view references between views.
 */
package movil.app.zonahack.futbol.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import movil.app.zonahack.databinding.FragmentFutbolenVivoBinding

/**
 * A placeholder fragment containing a simple view.
 */
class PlaceholderFragment : Fragment() {
    private lateinit var pageViewModel: PageViewModel
    private var _binding: FragmentFutbolenVivoBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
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
                arguments = Bundle().apply {
                    putInt(ARG_SECTION_NUMBER, sectionNumber)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageViewModel = ViewModelProvider(this).get(PageViewModel::class.java).apply {
            // Section 1 is used only when arguments is null; a Bundle that lacks the key yields
            // getInt's default of 0 instead.
            setIndex(arguments?.getInt(ARG_SECTION_NUMBER) ?: 1)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFutbolenVivoBinding.inflate(inflater, container, false)
        val root = binding.root
        val textView: TextView = binding.sectionLabel
        // Using viewLifecycleOwner ties the observer to the current view, so a recreated view does
        // not stack extra observers.
        pageViewModel.text.observe(viewLifecycleOwner, Observer {
            textView.text = it
        })
        return root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
