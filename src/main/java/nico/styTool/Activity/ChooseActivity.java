/*
 * Lets the user pick a date and, on confirm, computes the span from the picked date to today in
 * whole days, hours, minutes and seconds plus fractional years, then opens ShowActivity with those
 * values as extras. Today's date is captured once in onCreate, and the picker listener updates the
 * picked fields, which start equal to today.
 */
package nico.styTool.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.DatePicker;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import nico.styTool.R;
import unnamed.BaseActivity;
import unnamed.DateStrings;
import unnamed.FormatStrings;

public final class ChooseActivity extends BaseActivity {
    /**
     * Month fields hold Calendar's zero-based months, hence the +1 when building the date text.
     */
    private int pickedYear;
    private int pickedDay;
    private int currentDay;
    private int pickedMonth;
    private int currentMonth;
    private int currentYear;

    private void onDateChanged(DatePicker datePicker, int year, int month, int day ) {
        this.pickedYear = year;
        this.pickedMonth = month;
        this.pickedDay = day;
    }

    private void onConfirmClicked(Object event) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(FormatStrings.decode(""));
        Date startDate;
        Date endDate;
        int seconds ;
        int minutes ;
        int hours ;
        int days ;
        double years ;
        try {
            endDate = dateFormat.parse(this.currentYear + DateStrings.decode("") + (this.currentMonth + 1) + FormatStrings.decode("") + this.currentDay);
            startDate = dateFormat.parse(this.pickedYear + DateStrings.decode("") + (this.pickedMonth + 1) + FormatStrings.decode("") + this.pickedDay);
            // Positive when the picked date is before today, negative when after; picking
            // yesterday usually gives 86400000 ms, so 86400 seconds, 1440 minutes, 24 hours, 1 day
            // and about 0.00274 years.
            final long difference = endDate.getTime() - startDate.getTime();
            // An int holds seconds only up to 2^31, about 68 years of span.
            seconds = (int) (difference / 1000);
            minutes = seconds / 60;
            hours = minutes / 60;
            days = hours / 24;
            // Years use a 365-day year, so leap days are not counted.
            years = difference / 365.0 / 3600 / 24 / 1000;
            Intent intent = new Intent(this, ShowActivity.class);
            intent.putExtra(DateStrings.decode(""), days);
            intent.putExtra(FormatStrings.decode(""), years);
            intent.putExtra(DateStrings.decode(""), hours);
            intent.putExtra(FormatStrings.decode(""), minutes);
            intent.putExtra(DateStrings.decode(""), seconds);

            this.startActivity(intent);
        } catch (ParseException e) {
            // A parse failure is only logged and no activity starts.
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_choose);
        Button button = this.findViewById(R.id.screen);
        DatePicker picker = this.findViewById(R.id.date);
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
        this.currentYear = calendar.get(1);
        this.currentMonth = calendar.get(2);
        this.currentDay = calendar.get(5);
        // Picked values start at today, so confirming without changing the date gives zero for
        // every value.
        this.pickedYear = calendar.get(1);
        this.pickedMonth = calendar.get(2);
        this.pickedDay = calendar.get(5);
        // The picker opens at today's date.
        picker.init(this.currentYear, this.currentMonth, this.currentDay, new DatePicker.OnDateChangedListener() {
            public void onDateChanged(DatePicker datePicker, int year, int month, int day ) {
                ChooseActivity.this.onDateChanged(datePicker, year, month, day);
            }
        });
        RxView.clicks(button).subscribe(new Consumer<Object>() {
            public void accept(Object event) {
                ChooseActivity.this.onConfirmClicked(event);
            }
        });
    }
}
