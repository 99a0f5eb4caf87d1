/*
 * Builds a demonstration operator screen: each add method defines PLC variables with starting
 * values in the comm bean's variable lookup, creates widgets, sets their ranges, labels and
 * addresses, then names each one and puts it on one panel. Several widgets share a variable, so
 * that what one writes another shows (sliders and indicators, the motor buttons and lamp, the
 * chart pens). The constructor hands the server-change event to each GraphicalObject only after
 * every add method has run. main shows the panel in a frame, starts the comm bean, and stops it
 * before exiting when the window closes.
 */
package com.prinofen.example;

import com.prinofen.dt.DT;
import com.prinofen.factorycast.CommBean;
import com.prinofen.factorycast.ServerChangeEvent;
import com.prinofen.gde.GdeTopPanel;
import com.prinofen.gde.GraphicalObject;
import com.prinofen.vars.VarLookup;
import com.prinofen.widgets.Chart;
import com.prinofen.widgets.Choices;
import com.prinofen.widgets.DIndicator;
import com.prinofen.widgets.DirectOutput;
import com.prinofen.widgets.ExtBargraph;
import com.prinofen.widgets.ExtBargraphCarreGui;
import com.prinofen.widgets.ExtBargraphStrieGui;
import com.prinofen.widgets.ExtDisplayLink;
import com.prinofen.widgets.ExtIndicatorLight;
import com.prinofen.widgets.ExtLiveText;
import com.prinofen.widgets.ExtMeter;
import com.prinofen.widgets.ExtMeterGui;
import com.prinofen.widgets.ExtMotor;
import com.prinofen.widgets.ExtPipe;
import com.prinofen.widgets.ExtPushButton;
import com.prinofen.widgets.ExtStatic;
import com.prinofen.widgets.ExtValve;
import com.prinofen.widgets.GenericImage;
import com.prinofen.widgets.HIndicator;
import com.prinofen.widgets.HSelector;
import com.prinofen.widgets.HSlider;
import com.prinofen.widgets.IndicatorLight;
import com.prinofen.widgets.IndicatorLightGui;
import com.prinofen.widgets.LiveText;
import com.prinofen.widgets.MIndicator;
import com.prinofen.widgets.Meter;
import com.prinofen.widgets.MotorControl;
import com.prinofen.widgets.PushButton;
import com.prinofen.widgets.RSelector;
import com.prinofen.widgets.RSlider;
import com.prinofen.widgets.VIndicator;
import com.prinofen.widgets.VSelector;
import com.prinofen.widgets.VSlider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The host's part, and no more: a display panel holding the widgets, a connection to the stand-in
 * PLC with the variables the widgets use, each bean built, its properties set and connected.
 */
public class WidgetsExample {
    /**
     * Source of the variable lookup and of every ServerChangeEvent, and the object main starts and
     * stops.
     */
    public final CommBean comm = new CommBean();
    public final GdeTopPanel panel = new GdeTopPanel();
    /**
     * Initialised from comm, so this field must stay declared after comm; a reversed order would
     * read comm while it is still null.
     */
    private final VarLookup plc = comm.getVarLookup();

    /**
     * The add methods may run in any order among themselves, because a widget can be given an
     * address defined later (vIndicator's %MW501 is defined in addInputs); what matters is that
     * every define runs before the loop below.
     */
    public WidgetsExample() {
        addTextWidgets();
        addIndicators();
        addInputs();
        addBitmapWidgets();
        addChart();
        // Only components that are GraphicalObject get the event and user input; any other
        // component on the panel is left as added.
        Component[] beans = panel.getComponents();
        for (int i = 0; i < beans.length; i++) {
            if (beans[i] instanceof GraphicalObject) {
                ((GraphicalObject) beans[i]).serverChanged(new ServerChangeEvent(comm));
                ((GraphicalObject) beans[i]).enableUserInput();
            }
        }
    }

    /** The bean of this name on the panel. */
    public Component bean(String name) {
        // A linear search of the panel's components by the name given in add; with a duplicate
        // name the first one added wins, and a component with no name never matches.
        Component[] beans = panel.getComponents();
        for (int i = 0; i < beans.length; i++)
            if (name.equals(beans[i].getName()))
                return beans[i];
        // The message of the exception is the name that was asked for.
        throw new IllegalArgumentException(name);
    }

    /**
     * Every widget goes through here, so each is reachable through bean() under this name.
     */
    private void add(String name, Component bean) {
        bean.setName(name);
        panel.add(bean);
    }

    /**
     * The packed text variable is defined before the LiveText that reads it, which shows at most
     * 12 characters.
     */
    private void addTextWidgets() {
        // "Pump 1" packed two characters a word, high byte first
        plc.define("%MW100", DT.INT).setValues(new Number[] { new Short((short) 0x5075), new Short((short) 0x6D70), new Short((short) 0x2031) });
        LiveText text = new LiveText();
        text.setMaxLength((short) 12);
        text.setAddress("%MW100");
        add("liveText", text);

        // Label and link are set to the same display name.
        ExtDisplayLink link = new ExtDisplayLink();
        link.setLabel("Overview");
        link.setLink("Overview");
        add("displayLink", link);
    }

    /**
     * Analog indicators set a raw range with setMaxValue and, where given, a shown range with
     * setMaximum. For example flow starts at 200 raw, which reads 20 on the 0..50 scale, and the
     * speed meter uses 1500 for both, so its 900 reads 900.
     */
    private void addIndicators() {
        // tank level 0..1000 shown as 0..100 %, with its alarm limits: the level set on vSlider
        VIndicator level = new VIndicator();
        // Same variable as vSlider, so the slider's starting 500 shows here as 50 %.
        level.setAddress("%MW501");
        level.setLabel("Tank level");
        level.setMinValue(0);
        level.setMaxValue(1000);
        level.setLimitHiHi(90);
        level.setLimitHi(80);
        level.setLimitLo(20);
        level.setLimitLoLo(10);
        add("vIndicator", level);

        // flow 0..500 shown as 0..50 m3/h, with the value written beside the bar
        plc.define("%MW301", DT.INT).setValue(new Short((short) 200));
        HIndicator flow = new HIndicator();
        flow.setAddress("%MW301");
        flow.setLabel("Flow");
        flow.setMaxValue(500);
        flow.setMaximum(50);
        flow.setPrecision(1);
        flow.setValueVisible(true);
        flow.setLimitHi(45);
        add("hIndicator", flow);

        // temperature in tenths of a degree: the set point typed on directOutput
        DIndicator temperature = new DIndicator();
        // Shares %MW530 with directOutput, which writes the value this indicator shows.
        temperature.setAddress("%MW530");
        temperature.setLabel("Temperature");
        temperature.setMaxValue(1000);
        temperature.setPrecision(1);
        temperature.setUnits("\u00b0C");
        temperature.setLimitHi(80);
        temperature.setLimitHiHi(90);
        add("dIndicator", temperature);

        // Starting value 1 selects "Running" from the choices below.
        plc.define("%MW303", DT.INT).setValue(new Short((short) 1));
        MIndicator state = new MIndicator();
        state.setAddress("%MW303");
        state.setLabel("Pump state");
        state.setChoices(new Choices(new long[] { 0, 1, 2 }, new String[] { "Stopped", "Running", "Fault" }));
        add("mIndicator", state);

        // Starts at 0.
        plc.define("%MW304", DT.INT).setValue(new Short((short) 0));
        IndicatorLight alarm = new IndicatorLight();
        alarm.setAddress("%MW304");
        alarm.setLabel("High level");
        alarm.setOffWord("OK");
        alarm.setOnWord("ALARM");
        alarm.setOnWordBackground(Color.red);
        alarm.setShape(IndicatorLightGui.OVAL_LIGHT);
        alarm.setFlashInterval(500);
        add("indicatorLight", alarm);

        // speed 0..1500 rpm on a dial of the same range
        plc.define("%MW305", DT.INT).setValue(new Short((short) 900));
        Meter speed = new Meter();
        speed.setAddress("%MW305");
        speed.setLabel("Speed");
        speed.setMaxValue(1500);
        speed.setMaximum(1500);
        speed.setLimitHi(1200);
        speed.setLimitHiHi(1400);
        speed.setPointerType(ExtMeterGui.ARROW_POINTER);
        add("analogMeter", speed);

        // three tanks 0..1000 shown as 0..100 % under the bargraph bitmaps
        plc.define("%MW306", DT.INT).setValue(new Short((short) 600));
        // The three tanks share one raw range but use three different bargraph classes.
        ExtBargraph tank1 = new ExtBargraph();
        tank1.setAddress("%MW306");
        tank1.setLabel("Tank 1");
        tank1.setMaxValue(1000);
        add("extBargraph", tank1);

        plc.define("%MW307", DT.INT).setValue(new Short((short) 300));
        ExtBargraphCarreGui tank2 = new ExtBargraphCarreGui();
        tank2.setAddress("%MW307");
        tank2.setLabel("Tank 2");
        tank2.setMaxValue(1000);
        add("extBargraphCarre", tank2);

        plc.define("%MW308", DT.INT).setValue(new Short((short) 800));
        ExtBargraphStrieGui tank3 = new ExtBargraphStrieGui();
        tank3.setAddress("%MW308");
        tank3.setLabel("Tank 3");
        tank3.setMaxValue(1000);
        add("extBargraphStrie", tank3);
    }

    /**
     * The input widgets, each writing its own variable: the sliders a set point (%MW500-502), the
     * selectors a mode 0 Off / 1 Hand / 2 Auto (%MW510-512), the push button a pulse 1 then 0
     * (%MW520), the direct output a typed value (%MW530), the text writers a text as a string
     * (%MW540) and packed two characters a word (%MW550), the motor station's buttons a start and
     * a stop pulse 1 then 0 (%MW561, %MW562) while its light shows the motor state (%MW200).
     */
    private void addInputs() {
        // set points 0..1000 shown on sliders of 0..100 %
        plc.define("%MW500", DT.INT).setValue(new Short((short) 250));
        // The three sliders start at 250, 500 and 750, that is 25, 50 and 75 % of the 0..1000
        // range.
        HSlider hSlider = new HSlider();
        hSlider.setLabel("Speed %");
        hSlider.setMaxValue(1000);
        hSlider.setAddress("%MW500");
        add("hSlider", hSlider);

        plc.define("%MW501", DT.INT).setValue(new Short((short) 500));
        VSlider vSlider = new VSlider();
        vSlider.setLabel("Level %");
        vSlider.setMaxValue(1000);
        vSlider.setAddress("%MW501");
        add("vSlider", vSlider);

        plc.define("%MW502", DT.INT).setValue(new Short((short) 750));
        RSlider rSlider = new RSlider();
        rSlider.setLabel("Flow %");
        rSlider.setMaxValue(1000);
        rSlider.setAddress("%MW502");
        add("rSlider", rSlider);

        // operating modes
        Choices modes = new Choices(new long[] { 0, 1, 2 }, new String[] { "Off", "Hand", "Auto" });
        // The selectors start at 2 (Auto) and 1 (Hand).
        plc.define("%MW510", DT.INT).setValue(new Short((short) 2));
        HSelector hSelector = new HSelector();
        hSelector.setLabel("Pump mode");
        // The same Choices instance is passed to all three selectors.
        hSelector.setChoices(modes);
        hSelector.setAddress("%MW510");
        add("hSelector", hSelector);

        plc.define("%MW511", DT.INT).setValue(new Short((short) 1));
        VSelector vSelector = new VSelector();
        vSelector.setLabel("Fan mode");
        vSelector.setChoices(modes);
        vSelector.setAddress("%MW511");
        add("vSelector", vSelector);

        // Defined with no starting value, unlike the other two selector variables.
        plc.define("%MW512", DT.INT);
        RSelector rSelector = new RSelector();
        rSelector.setLabel("Mixer mode");
        rSelector.setChoices(modes);
        rSelector.setAddress("%MW512");
        add("rSelector", rSelector);

        // acknowledge: 1, then 0 after 200 ms
        plc.define("%MW520", DT.INT);
        PushButton button = new PushButton();
        button.setLabel("Alarms");
        button.setButtonLabel("Acknowledge");
        button.setAddress("%MW520");
        // Pressing writes 1, and after the 200 ms delay the reset values write 0.
        button.setValues(new Number[] { new Long(1) });
        button.setResetValues(new Number[] { new Long(0) });
        button.setResetDelay(200);
        add("pushButton", button);

        // a temperature set point typed in degrees 0..100, written in tenths 0..1000
        plc.define("%MW530", DT.INT);
        // With the 0..1000 raw range, a typed 45.5 degrees is written as 455 tenths.
        DirectOutput output = new DirectOutput();
        output.setLabel("Set point (deg C)");
        output.setMaxValue(1000);
        output.setAddress("%MW530");
        add("directOutput", output);

        // batch name as a string variable, and as words of two characters
        plc.define("%MW540", DT.STRING, (short) 16).setString("Batch 7");
        ExtLiveText batch = new ExtLiveText();
        // the variable lookup tells the writer that %MW540 is a string
        batch.serverChanged(new ServerChangeEvent(comm));
        // Called after the early serverChanged, so the writer already knows the type of %MW540
        // when it is given the address; the define above must come before both.
        batch.setAddress("%MW540");
        add("textWriter", batch);

        // "Line A" packed two characters a word, high byte first
        plc.define("%MW550", DT.INT).setValues(new Number[] { new Short((short) 0x4C69), new Short((short) 0x6E65), new Short((short) 0x2041) });
        // The three words hold six characters, two a word.
        ExtLiveText line = new ExtLiveText();
        line.setMaxLength((short) 12);
        line.setAddress("%MW550");
        add("wordTextWriter", line);

        // conveyor: start and stop commands; the light shows the motor's state that startButton
        // and stopButton write
        plc.define("%MW561", DT.INT);
        plc.define("%MW562", DT.INT);
        // The light and both buttons are inner beans of the station, reached through its getters
        // and configured in place; only the station itself is added to the panel.
        MotorControl station = new MotorControl();
        station.setLabel("Conveyor");
        // %MW200 is defined in addBitmapWidgets, and startButton and stopButton write it.
        station.getIndicator().setAddress("%MW200");
        station.getIndicator().setOnWord("RUN");
        station.getIndicator().setOffWord("STOP");
        PushButton start = station.getTopButton();
        start.setButtonLabel("Start");
        start.setAddress("%MW561");
        start.setValues(new Number[] { new Long(1) });
        start.setResetValues(new Number[] { new Long(0) });
        start.setResetDelay(200);
        PushButton stop = station.getBottomButton();
        stop.setButtonLabel("Stop");
        stop.setAddress("%MW562");
        stop.setValues(new Number[] { new Long(1) });
        stop.setResetValues(new Number[] { new Long(0) });
        stop.setResetDelay(200);
        add("motorControl", station);
    }

    private void addBitmapWidgets() {
        // A fixed picture with no address and no variable.
        ExtStatic picture = new ExtStatic();
        picture.setBitmap("GreenSquare01.png");
        picture.setLabel("Tank");
        add("static", picture);

        // the pump: its start and stop buttons write the state that its motor and lamp show
        plc.define("%MW200", DT.INT).setValue(new Short((short) 0));
        // Four widgets share %MW200: motor and lamp show it, startButton writes 1 and stopButton
        // writes 0.
        ExtMotor motor = new ExtMotor();
        motor.setAddress("%MW200");
        motor.setLabel("Pump");
        motor.setOffWord("Stopped");
        motor.setOnWord("Running");
        motor.setDefaultWord("Fault");
        add("motor", motor);

        ExtIndicatorLight lamp = new ExtIndicatorLight();
        lamp.setAddress("%MW200");
        lamp.setLabel("Running");
        lamp.setOffWord("OFF");
        lamp.setOnWord("ON");
        lamp.setFlashInterval(500);
        add("lamp", lamp);

        // Neither of these two buttons is given reset values, unlike the pulse buttons in
        // addInputs.
        ExtPushButton start = new ExtPushButton();
        start.setAddress("%MW200");
        start.setValues(new Number[] { new Short((short) 1) });
        start.setButtonLabel("Start");
        add("startButton", start);

        ExtPushButton stop = new ExtPushButton();
        stop.setAddress("%MW200");
        stop.setValues(new Number[] { new Short((short) 0) });
        stop.setOffBitmap("RedButton05_Off.png");
        stop.setOnBitmap("RedButton05_On.png");
        stop.setButtonLabel("Stop");
        add("stopButton", stop);

        plc.define("%MW201", DT.INT).setValue(new Short((short) 1));
        // Starts at 1.
        ExtValve valve = new ExtValve();
        valve.setAddress("%MW201");
        valve.setLabel("Inlet valve");
        valve.setOffWord("Closed");
        valve.setOnWord("Open");
        add("valve", valve);

        plc.define("%MW202", DT.INT).setValue(new Short((short) 0));
        ExtPipe pipe = new ExtPipe();
        pipe.setAddress("%MW202");
        pipe.setLabel("Outlet");
        pipe.setOffWord("Empty");
        pipe.setOnWord("Flow");
        add("pipe", pipe);

        // pressure 0..1000 on a dial of 0..100
        plc.define("%MW203", DT.INT).setValue(new Short((short) 250));
        // Under the mapping above, the starting 250 reads 25 on the dial.
        ExtMeter meter = new ExtMeter();
        meter.setAddress("%MW203");
        meter.setLabel("Pressure");
        meter.setMinValue(0);
        meter.setMaxValue(1000);
        add("meter", meter);

        plc.define("%MW204", DT.INT).setValue(new Short((short) 1));
        // Choices map the values 0, 1 and 2 to the three bitmap names, so the starting 1 selects
        // the second name.
        GenericImage level = new GenericImage();
        level.setAddress("%MW204");
        level.setLabel("Level");
        level.setChoices(new Choices(new long[] { 0, 1, 2 },
                new String[] { "Bitmap.png", "GreenSquare01.png", "RedLamp05_On.png : images" }));
        add("genericImage", level);
    }

    /** A trend of the set points that the sliders write, 0..1000 each. */
    private void addChart() {
        // The pens trend the same variables the sliders write, so moving a slider shows on its
        // pen.
        Chart chart = new Chart();
        chart.setLabel("Trends");
        chart.setUpdateInterval(0.5f);
        // addresses and labels are parallel arrays: pen 0 is Flow on %MW502, pen 1 Level on
        // %MW501, pen 2 Speed on %MW500.
        String[] addresses = { "%MW502", "%MW501", "%MW500" };
        String[] labels = { "Flow", "Level", "Speed" };
        for (int pen = 0; pen < addresses.length; pen++) {
            chart.setAddress(pen, addresses[pen]);
            // Each pen's raw range is 0..1000, matching the sliders.
            chart.setMaxValue(pen, 1000);
            chart.setPenLabel(pen, labels[pen]);
        }
        add("chart", chart);
    }

    public static void main(String[] args) {
        // Built fully, with every bean already holding the event, before the frame is shown.
        final WidgetsExample example = new WidgetsExample();
        Frame frame = new Frame("HMI widgets");
        frame.add(example.panel);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // comm is stopped before the exit.
                example.comm.stop();
                System.exit(0);
            }
        });
        frame.setSize(1000, 760);
        frame.setVisible(true);
        // Started last, after the panel is in a visible frame.
        example.comm.start();
    }
}
