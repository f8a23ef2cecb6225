/*
 * Lets the user pick a delivery date and time for the active service and hands the choice back to
 * the screen that opened it. A resource flag chooses between a calendar, where a tapped day is
 * checked against its daily order limit, and a two-step list that shows dates first and then the
 * time slots of the chosen date. onViewCreated starts collecting the view model's data state and
 * order limit events, then sends the schedule request, so the collectors are running before any
 * answer comes back. The events drive the UI: Hidden builds the list adapter, OrderLimit judges a
 * tapped day, and Cancelled marks event and disabled days on the calendar. The choice is returned
 * as a fragment result keyed by FragmentTypes.TIME_SELECTION.name, and the fragment then pops
 * itself off the back stack.
 */
package com.dravirel.module.presentation.time_picker

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.FragmentTimePickerBinding
import com.dravirel.module.domain.model.response.DateTimeEntry
import com.dravirel.module.domain.model.response.OrderCountResponse
import com.dravirel.module.pojos.ResponseBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import app.schedule.OrderLimitState
import app.schedule.ScheduleUiState
import app.schedule.TimeDataState
import app.schedule.TimeEntryAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fragment for selecting delivery times with date and time selection.
 * Supports both multi-step (date→time) and single-step (calendar) time selection flows.
 */
@AndroidEntryPoint
class TimePickerFragment : HiltTimePickerFragment(FragmentTypes.TIME_SELECTION) {

    // region Properties
    // ================== ViewModels & Dependencies ==================
    private val viewModel: TimePickerViewModel by viewModels()

    override fun getScreenName(): String
        = "Time Picker"

    // ================== View & Navigation ==================
    private lateinit var navController: NavController
    /**
     * Assigned in onCreateView; every method that touches views relies on it being set before
     * onViewCreated runs.
     */
    private lateinit var binding: FragmentTimePickerBinding

    // ================== Data State ==================
    private lateinit var dataState: TimeDataState
    /**
     * Looked up by slug in onViewCreated; when no provider matches, setup stops early and no
     * schedule is requested.
     */
    private var selectedService: ServiceObject? = null
    /**
     * Created only when the Hidden state arrives; the list-mode back press clears and refills it.
     */
    private lateinit var adapter: TimeEntryAdapter
    /**
     * Comes from the "activeService" argument; without arguments, toString() on the null result
     * gives the string "null".
     */
    private lateinit var slug: String
    /**
     * Stays null only when there are no arguments at all, since Bundle.getBoolean returns false
     * for a missing key; fetchServiceSchedule turns null into false.
     */
    private var pickupFromStore: Boolean? = null
    private var forceFetchStoreSchedules: Boolean? = null
    /**
     * Set when a tapped calendar day passes the order limit check, and read with !! by the
     * delivery time button.
     */
    private var selectedEntry: DateTimeEntry? = null

    /**
     * When true shows dates, when false shows time slots for selected date
     */
    private var isDateStep = true
    /**
     * Keeps the top-level date list so a back press from the time step can restore it in the
     * adapter.
     */
    private var dateEntries = ArrayList<DateTimeEntry>()

    /**
     * List of disabled calendar days
     */
    private var disabledDays = ArrayList<Calendar>()

    /**
     * Sentinel used when a schedule day has no dailyOrderLimit; the limit check treats a day with
     * this value as always open.
     */
    private val defaultOrderLimit = -121

    /**
     * Current date with the hour, minute, second and millisecond fields cleared
     */
    private val startOfToday: Calendar
        get() {
            // A fresh Calendar is built on each read, so the day-click check always compares
            // against midnight of the current day.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            return calendar
        }

    /**
     * Sets base-class fields before any lifecycle call runs.
     */
    init {
        showNavBar = false
        index = -1
    }
    // endregion

    // region Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the arguments once in onCreate, before the view exists, so onViewCreated can use
        // them.
        slug = arguments?.getString("activeService").toString()
        pickupFromStore = arguments?.getBoolean("isPickupFromStore")
        forceFetchStoreSchedules = arguments?.getBoolean("forceFetchStoreSchedules")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.time_picker_fragment, container, false)
        return binding.root
    }

    /**
     * Order matters: dataState is collected first so later reads find it assigned, navController
     * is set before any selection can pop the stack, and the order limit collector starts before
     * fetchServiceSchedule sends its request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDataState()
        initializeNavigation()
        selectedService = model.findProviderByName(slug)
        // If the slug matches no provider, this returns before observeViewModel and setupToolbar
        // run, leaving the screen without a toolbar setup.
        val activeServiceSchedule = (selectedService ?: return).schedule
        observeViewModel()
        activeServiceSchedule?.let {
            // With no schedule on the service, the calendar and the fetch are skipped, but the
            // toolbar is still set up.
            val showCalendarView = resources.getBoolean(R.bool.showCalendarView)
            setupCalendarView(showCalendarView)
            fetchServiceSchedule(showCalendarView)
        }
        setupToolbar()
    }

    /**
     * Puts the event holder back to Idle before the view is torn down; Idle falls into the
     * observer's empty else branch.
     */
    override fun onDestroyView() {
        viewModel.mutableOrderLimitEvents.value = OrderLimitState.Idle.INSTANCE
        super.onDestroyView()
    }

    /**
     * Every path returns false, and the result of super.handleBackPress is not passed on.
     */
    override fun handleBackPress(): Boolean {
        if (resources.getBoolean(R.bool.showCalendarView)) {
            // In calendar mode, a day whose timing has been chosen makes the fragment ask for
            // confirmation instead of leaving right away.
            val selectedDay = dataState.selectedDayTiming
            if (selectedDay != null) {
                val title = resources.getString(R.string.popup_title)
                val message = getString(R.string.title_select_time)
                val position = getString(R.string.label_ok)
                val negative = getString(R.string.cancel)

                // The positive button only closes the dialog and keeps the user on this screen;
                // the negative button closes it and runs the normal back navigation through
                // dismissDialog.
                AlertDialog.Builder(requireActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(position) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNegativeButton(negative) { dialog, _ ->
                        dismissDialog(dialog)
                    }
                    .show()
            } else {
                super.handleBackPress()
            }
        } else {
            // In list mode, going back from the time step restores the saved date list and header
            // rather than leaving the screen.
            if (!isDateStep) {
                isDateStep = true
                adapter.entries.clear()
                adapter.entries.addAll(dateEntries)
                adapter.notifyDataSetChanged()
                setHeaderTitle(getString(R.string.choose_date))
                return false
            } else {
                super.handleBackPress()
            }
        }
        return false
    }

    /**
     * Goes through the base class directly, so the confirmation dialog is not shown again.
     */
    private fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
        super.handleBackPress()
    }
    // endregion

    // region Initialization Methods
    /**
     * Initialize navigation controller
     */
    private fun initializeNavigation() {
        navController = findNavController()
    }

    /**
     * Setup calendar view with date selection handlers
     */
    private fun setupCalendarView(showCalendarView: Boolean) {
        // Calendar mode hides the list; when the flag is false, nothing here runs and the list
        // stays in charge.
        if (showCalendarView) {
            binding.calendarView.visibility = View.VISIBLE
            binding.list.visibility = View.GONE
            // On each page change the disabled days are rebuilt for the new month, and closed days
            // are requested for that page.
            binding.calendarView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener { override fun onChange() {
                binding.calendarView.apply {
                    updateDisabledDays()
                    viewModel.handleUiEvent(
                        ScheduleUiState.GetClosedDays(currentPageDate)
                    )
                }
            } })
            binding.calendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener { override fun onChange() {
                updateDisabledDays()
                viewModel.handleUiEvent(
                    ScheduleUiState.GetClosedDays(
                        binding.calendarView.currentPageDate
                    )
                )
            } })
            binding.calendarView
                .setOnDayClickListener(object : OnDayClickListener { override fun onDayClick(eventDay: EventDay) {
                    // The calendar (1.9) sets isEnabled on a day that is disabled or out of range.
                    if (eventDay.isEnabled || eventDay.calendar.before(startOfToday)) {
                        return
                    }
                    // A day that passes both checks is sent for a daily order limit check; the
                    // answer comes back as OrderLimitState.OrderLimit in observeViewModel.
                    viewModel.handleUiEvent(
                        ScheduleUiState.GetOrderDailyLimit(eventDay)
                    )
                } })
            // The button only acts once a day timing is set, which happens in the same OrderLimit
            // branch that assigns selectedEntry.
            binding.deliveryTime.setOnClickListener {
                viewModel.timeDataState.value.selectedDayTiming?.let {
                    returnSelectedTime(selectedEntry!!, true)
                }
            }
            // Builds the disabled days for the first page shown.
            updateDisabledDays()
        }
    }

    /**
     * Setup toolbar appearance
     */
    private fun setupToolbar() {
        val showCustomHeaderInTimePickerActivity =
            resources.getBoolean(R.bool.showCustomHeaderInTimePickerActivity)
        // With the custom header, the toolbar replaces the plain title label, and its back arrow
        // uses the same back handling as the system.
        if (showCustomHeaderInTimePickerActivity) {
            binding.titleLabel.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
            binding.toolbar.setNavigationOnClickListener {
                handleBackPress()
            }
            // For Arabic the back arrow is mirrored to suit right-to-left layout.
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
        }
    }
    // endregion

    // region UI Update Methods
    /**
     * Updates the disabled days in the calendar based on service schedule
     */
    private fun updateDisabledDays() {
        // Rebuilds the list from scratch for the current page: weekdays missing from the schedule,
        // then the model's blocked days. The calendar only receives the list in the Cancelled
        // branch of observeViewModel.
        disabledDays.clear()
        val month = binding.calendarView.currentPageDate

        // Map days of week (0-6) to calendar day indices
        val days: MutableMap<Int, Int> = LinkedHashMap()
        days[0] = 0
        days[1] = 1
        days[2] = 2
        days[3] = 3
        days[4] = 4
        days[5] = 5
        days[6] = 6

        // Remove days that are open
        for (day in selectedService?.schedule ?: emptyList()) {
            // A schedule day d removes key d - 1. Duplicate schedule days remove a key already
            // gone, which has no effect.
            days.remove(day.dayOfWeek - 1)
        }

        // Add closed days for each week in the calendar view
        for (calendarDay in days.entries) {
            var week = 0
            while (week < 6) {
                // One entry per week for six weeks
                val calendar = month.clone() as Calendar
                // Cloning keeps the calendar's page date unchanged while each week offset from 0
                // to 5 is added.
                calendar.add(Calendar.WEEK_OF_MONTH, week)
                calendar[Calendar.DAY_OF_WEEK] = calendarDay.value + 2
                disabledDays.add(calendar)
                week++
            }
        }

        // Add explicitly blocked days
        disabledDays.addAll(model.noReservationsList)

        // Requests the closed days of the page being shown.
        viewModel.handleUiEvent(
            ScheduleUiState.GetClosedDays(binding.calendarView.currentPageDate)
        )
    }

    /**
     * Update the header title
     */
    private fun setHeaderTitle(title: String) {
        // Writes the title to whichever header setupToolbar left visible.
        if (resources.getBoolean(R.bool.showCustomHeaderInTimePickerActivity)) {
            binding.toolbar.title = title
        } else {
            binding.titleLabel.text = title
        }
    }
    // endregion

    // region Data Handling Methods
    /**
     * Observes the data state flow to receive updates
     */
    private fun observeDataState() {
        // Keeps the latest snapshot in dataState; collection is tied to the view lifecycle and
        // stops with the view.
        viewModel.dataState
            .onEach {
                dataState = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Observes the order limit events of the view model
     */
    private fun observeViewModel() {
        viewModel.orderLimitEvents
            .onEach { state ->
                when (state) {
                    is OrderLimitState.Hidden -> {
                        // List mode: the adapter gets a copy of dateEntries, so clearing
                        // adapter.entries in the time step leaves the saved date list intact.
                        dateEntries =
                            viewModel.dataState.value.timeEntries as ArrayList<DateTimeEntry>
                        adapter =
                            TimeEntryAdapter(
                                requireActivity(),
                                ArrayList<DateTimeEntry>(dateEntries),
                                object : TimeEntryAdapter.EntrySelectionListener {
                                    override fun onEntrySelected(entry: DateTimeEntry) {
                                        // Inactive entries are never selected; with no message
                                        // they show the generic closed text, otherwise the entry's
                                        // message goes to the router.
                                        if (!entry.isActive) {
                                            val errorMsg = entry.message
                                            if (errorMsg.isNullOrEmpty()) {
                                                Utilities.showMessage(getString(R.string.closed_on_that_day))
                                            } else {
                                                router.error("", errorMsg)
                                            }
                                            return
                                        }
                                        // In the date step, choosing a date swaps the list for
                                        // that date's time slots; a date with no timeEntries
                                        // leaves the list empty.
                                        if (isDateStep) {
                                            setHeaderTitle(getString(R.string.what_time))
                                            isDateStep = false
                                            adapter.entries.clear()
                                            entry.timeEntries?.let {
                                                adapter.entries.addAll(
                                                    it
                                                )
                                            }
                                            adapter.notifyDataSetChanged()
                                        } else {
                                            // In the time step, an entry without a date is
                                            // returned as the ASAP choice.
                                            val hasDate = entry.date != null
                                            returnSelectedTime(entry, hasDate)
                                        }
                                    }
                                }
                            )
                        binding.list.adapter = adapter
                        binding.list.divider = null
                    }

                    is OrderLimitState.OrderLimit -> {
                        // check true: the view model returned an order count for the tapped day,
                        // which is compared with the schedule's daily limit.
                        if (state.check) {
                            val eventDay = state.eventDay
                            val response = state.data as OrderCountResponse
                            selectedEntry =
                                viewModel.toDateTimeEntry(eventDay)
                            val currentService = viewModel.servicesModel.activeService!!
                            val schedule = currentService.schedule!!
                            var dailyOrderLimit = 0
                            // The tapped day's DAY_OF_WEEK is translated through dayOfWeekMap. If
                            // several schedule entries match, the last one sets the limit and the
                            // timing; if none match, the limit stays 0.
                            for (day in schedule) {
                                val dayOfWeek =
                                    TimePickerViewModel.dayOfWeekMap[eventDay.calendar[Calendar.DAY_OF_WEEK]]
                                if (dayOfWeek != null && dayOfWeek == day.dayOfWeek) {
                                    dailyOrderLimit = day.dailyOrderLimit ?: defaultOrderLimit
                                    viewModel.timeDataState.value.selectedDayTiming =
                                        "%s - %s".format(day.timeOpenString, day.timeClosedString)
                                }
                            }
                            // Example: with a limit of 10, an ordersCount of 7 shows the delivery
                            // time, while 10 disables the day. A day with the sentinel is always
                            // shown; with a limit of 0, a count that is not negative is rejected.
                            if (dailyOrderLimit == defaultOrderLimit
                                || response.ordersCount < dailyOrderLimit
                            ) {
                                requireActivity().runOnUiThread {
                                    binding.deliveryTimeWrapper.visibility = View.VISIBLE
                                }
                                return@onEach
                            }
                            // The day is also added to model.noReservationsList, because
                            // updateDisabledDays clears the local list and only re-adds that model
                            // list.
                            disabledDays.add(eventDay.calendar)
                            model.noReservationsList.add(eventDay.calendar)
                            val title = getString(R.string.popup_title)
                            var message = response.message
                            // A server message starting with "VALID" (any case) is replaced by the
                            // reservations-full text, with the date formatted as dd/MM/yyyy; any
                            // other message is shown as is.
                            message =
                                (if (!message.startsWith("VALID", ignoreCase = true)) message
                                else getString(R.string.label_reservations_are_full).format(
                                    SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                        .format(response.date)
                                ))
                            // The selection is cleared and the disabled days are rebuilt before
                            // the alert is shown.
                            resetSelection()
                            updateDisabledDays()
                            Utilities.showAlert(title, message)
                        } else {
                            // check false: a blank message, or one equal to "VALID" in any case,
                            // becomes the "no order accepted on" text with the long weekday name,
                            // for example "Friday". Any other text is shown as is.
                            val responseBean = state.data as ResponseBean
                            val entry = state.eventDay
                            val title = getString(R.string.popup_title)
                            val day =
                                entry.calendar.getDisplayName(
                                    Calendar.DAY_OF_WEEK,
                                    Calendar.LONG,
                                    Locale.getDefault()
                                )
                            var message = responseBean.message
                            message =
                                ((if (null == message || message
                                    .isBlank()
                            ) (getString(R.string.label_no_order_accepted_on).format(day))
                                else if (("VALID" != message.uppercase(Locale.getDefault())
                                    )
                                ) (message)
                                else (getString(R.string.label_no_order_accepted_on).format(
                                    day
                                ))))

                            Utilities.showAlert(title, message)
                        }
                    }

                    is OrderLimitState.Cancelled -> {
                        // Closed-day timestamps are converted to Calendars and added to the
                        // disabled days already built by updateDisabledDays.
                        for (timeMillis in dataState.closedDays) {
                            // Load disabled days
                            val c = Calendar.getInstance()
                            c.time = Date(timeMillis)
                            disabledDays.add(c)
                        }
                        val month = binding.calendarView.currentPageDate
                        val eventDays: MutableList<EventDay> =
                            ArrayList()
                        // For six week offsets, each active schedule day is marked as an event at
                        // DAY_OF_WEEK dayOfWeek + 1. A null limit is still marked, and only a
                        // limit of zero or less is skipped.
                        for (calendarDay in 0..5) {
                            val currentService = viewModel.servicesModel.activeService!!
                            val schedule = currentService.schedule!!
                            for (day in schedule) {
                                if (day.isActive) {
                                    if (null != day.dailyOrderLimit &&
                                        day.dailyOrderLimit!! <= 0
                                    ) {
                                        // Days with no daily order limit are not marked as events
                                        continue
                                    }
                                    val calendar = month
                                        .clone() as Calendar
                                    calendar.add(
                                        Calendar.WEEK_OF_MONTH, calendarDay
                                    )
                                    calendar[Calendar.DAY_OF_WEEK] = day.dayOfWeek + 1
                                    eventDays.add(EventDay(calendar))
                                }
                            }
                        }
                        binding.calendarView.setEvents(eventDays)
                        // The minimum date is the current moment, so earlier days on the page
                        // cannot be chosen.
                        val min = Calendar.getInstance()
                        binding.calendarView.setMinimumDate(min)
                        binding.list.visibility = View.GONE
                        // The disabled days collected so far are handed to the calendar as the
                        // last step.
                        binding.calendarView.setDisabledDays(disabledDays)
                    }

                    is OrderLimitState.Loading -> {
                        showProgressBar(state.progressBarState)
                    }

                    is OrderLimitState.ErrorState -> {
                        showUiComponent(state.uiComponent, state.type)
                    }

                    else -> {

                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Reset time selection when the selected day can't take more orders
     */
    private fun resetSelection() {
        // Clears the chosen timing so that the back press no longer asks for confirmation, and
        // hides the delivery time button.
        dataState.selectedDayTiming = null
        binding.deliveryTimeWrapper.visibility = View.GONE
    }

    /**
     * Requests the service schedule from the view model
     *
     * @param showCalendarView Whether calendar view is being displayed
     */
    private fun fetchServiceSchedule(showCalendarView: Boolean) {
        // Missing flags are sent as false.
        viewModel.handleUiEvent(
            ScheduleUiState.GetSchedule(
                showCalendarView,
                pickupFromStore ?: false,
                forceFetchStoreSchedules ?: false,
            )
        )
    }

    /**
     * Return the user's selection to the calling fragment
     *
     * @param entry    The selected date/time entry
     * @param showDate Whether the entry contains date information
     */
    private fun returnSelectedTime(
        entry: DateTimeEntry,
        showDate: Boolean
    ) {
        // selectedDate always uses the English "MMM d" format, so the value sent back is the same
        // for every locale. Only selectedDateForDisplay follows the user's language.
        val bundle = Bundle()
        val selectedDate = if (showDate) entry.date
                ?.toString(EngDateFormat) + ", " + entry.label else resources.getString(R.string.key_asap)
        // Arabic puts the label before "MMM d", Japanese uses "MM/dd" before the label, and every
        // other language uses "MMM d" before the label.
        val selectedDateForDisplay = if (showDate) {
            val date = entry.date
            if (model.defaultLocale.language == "ar") {
                entry.label + ", " + date?.toString(monthDayFormat)
            } else if (model.defaultLocale.language
                    .startsWith("ja", ignoreCase = true)
            ) {
                date?.toString(slashDateFormat) + ", " + entry.label
            } else {
                date?.toString(monthDayFormat) + ", " + entry.label
            }
        } else resources.getString(R.string.key_asap)

        // A dated choice sends ordersLimitDate in English yyyy-MM-dd. The ASAP choice sends
        // "Today, ", then the promise time text only when promiseTime > 0, then a trailing space.
        if (showDate) {
            bundle.putString("selectedDate", selectedDate)
            bundle.putString("selectedDateForDisplay", selectedDateForDisplay)
            bundle.putString("ordersLimitDate", entry.date?.toString(engShortDateFormat))
        } else {
            val promiseTimestamp =
                if (model.promiseTime > 0) model.promiseTimeText() else ""

            bundle.putString("selectedDate", selectedDate)
            bundle.putString("selectedDateForDisplay", selectedDateForDisplay)
            bundle.putString(
                "ordersLimitDate",
                "Today, " + promiseTimestamp + " "
            )
        }
        // The result is posted under the TIME_SELECTION name before popping, so the caller
        // receives it when it resumes.
        setFragmentResult(FragmentTypes.TIME_SELECTION.name, bundle)
        navController.popBackStack()
    }

    /**
     * The formatters are built once, with the defaultLocale ServicesModel holds when the companion
     * first loads; a later locale change does not reach the locale-based ones.
     */
    companion object {
        private val dayOfWeekFormat: DateTimeFormatter =
            DateTimeFormat.forPattern("EEEE d")
                .withLocale(ServicesModel.instance().defaultLocale)

        private val monthDayFormat: DateTimeFormatter =
            DateTimeFormat.forPattern("MMM d")
                .withLocale(ServicesModel.instance().defaultLocale)

        private val slashDateFormat: DateTimeFormatter =
            DateTimeFormat.forPattern("MM/dd")
                .withLocale(ServicesModel.instance().defaultLocale)

        private val shortDateFormat: DateTimeFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd")
                .withLocale(ServicesModel.instance().defaultLocale)

        private val engDayOfWeekFormat: DateTimeFormatter =
            DateTimeFormat.forPattern("EEEE d")
                .withLocale(Locale.ENGLISH)

        /**
         * Forced to English so the selectedDate value does not depend on the user's locale.
         */
        private val EngDateFormat: DateTimeFormatter =
            DateTimeFormat.forPattern("MMM d")
                .withLocale(Locale.ENGLISH)

        private val engShortDateFormat: DateTimeFormatter =
            DateTimeFormat.forPattern("yyyy-MM-dd")
                .withLocale(Locale.ENGLISH)
    }
    // endregion
}
