/*
 * Builds the database, loads both tables through a view model shared with the activity, lists
 * every Lixi row, and on a row click opens the details screen with a random greeting. onCreateView
 * opens the database and asks the view model to load. onViewCreated wires up the adapter and the
 * observers that copy each emitted list into the local ArrayLists. onClickItem reads the greeting
 * list, and the clicked position does not affect which greeting is picked.
 */
package vn.ralroren.chuctet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import vn.ralroren.chuctet.R
import vn.ralroren.chuctet.databases.LixiRoomDatabase
import vn.ralroren.chuctet.model.Lixi
import vn.ralroren.chuctet.model.LoiChuc
import vn.ralroren.chuctet.view.adapter.LixiAdapter
import vn.ralroren.chuctet.view.adapter.OnCallBack
import vn.ralroren.chuctet.viewmodel.LixViewFactory
import vn.ralroren.chuctet.viewmodel.LixViewModel

class ListFragment : Fragment(), OnCallBack {

    private lateinit var lixiAdapter: LixiAdapter
    private lateinit var lixiModel: LixViewModel
    private lateinit var arrLixis: ArrayList<Lixi>
    private lateinit var arrLoiChucs: ArrayList<LoiChuc>
    private lateinit var containerView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Opens cmnm.db and copies it from the bundled asset when it is first created. A schema
        // version mismatch drops and recreates the database instead of migrating it, and queries
        // may run on the main thread.
        val db: LixiRoomDatabase = Room.databaseBuilder(
            requireContext(),
            LixiRoomDatabase::class.java,
            "cmnm.db"
        )
            .createFromAsset("cmnm.db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()

        // Scoped to the activity, so the same view model instance outlives this fragment's view;
        // the factory supplies the database.
        lixiModel = ViewModelProviders.of(
            requireActivity(),
            LixViewFactory(db)
        )[LixViewModel::class.java]

        arrLixis = arrayListOf()
        arrLoiChucs = arrayListOf()

        lixiModel.apply {
            getLoiChuc()
            getLixi()
        }

        containerView =inflater.inflate(R.layout.fragment_list, container, false)
        return containerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lixiAdapter = LixiAdapter(arrLixis, requireContext(), this)

        val rvArrLixi = requireView().findViewById<RecyclerView>(R.id.rvArrLixi)
        rvArrLixi.layoutManager = LinearLayoutManager(requireContext())
        rvArrLixi.adapter = lixiAdapter

        // Appends each emission and redraws every row. The observer follows the view's lifecycle.
        lixiModel.arrLiveLixi.observe(viewLifecycleOwner, {
            arrLixis.addAll(it)
            lixiAdapter.notifyDataSetChanged()
        })

        lixiModel.arrLiveLoiChuc.observe(viewLifecycleOwner, {
            arrLoiChucs.addAll(it)
        })
    }

    override fun onClickItem(position: Int) {
        /**Share data*/
        // Until the quotes have loaded there is nothing to show.
        if (arrLoiChucs.isEmpty()) return
        // Picks uniformly from 0 until size, for example from 0..4 when there are five greetings.
        val random = arrLoiChucs.indices.random()
        val bundle = Bundle()
        // Stored under "loiChuc", the key that DetailsFragment reads with getString.
        bundle.putSerializable("loiChuc", arrLoiChucs[random].loiChuc)

        /**Navigate and push data to others fragment*/
        val navControl = Navigation.findNavController(containerView)
        navControl.navigate(R.id.action_listFragment_to_detailsFragment, bundle)
    }
}
