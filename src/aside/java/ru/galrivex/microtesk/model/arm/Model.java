/*
 * Builds the processor simulation model by giving the base model the instruction set and the
 * shared register, memory, label and status tables, then attaches the generators that emit
 * register-initialising code. Run as a program, it prints the model's metadata and then its
 * registers.
 */
package ru.galrivex.microtesk.model.arm;

import ru.galrivex.microtesk.model.api.debug.MetaModelPrinter;
import ru.galrivex.microtesk.model.api.debug.ModelStatePrinter;
import ru.galrivex.microtesk.model.api.simnml.SimnMLProcessorModel;
import ru.galrivex.microtesk.model.arm.initializer.RegInitializer;
import ru.galrivex.microtesk.model.arm.initializer.RegisterXInitializer;
import ru.galrivex.microtesk.model.arm.instruction.ISA;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.test.data.IInitializerGenerator;

/**
 * ISS model.
 * 
 */
public final class Model extends SimnMLProcessorModel {
    private final IInitializerGenerator[] __INITIALIZERS;

    public Model() {
        super(
            new ISA(),
            Shared.__REGISTERS,
            Shared.__MEMORY,
            Shared.__LABELS,
            Shared.__STATUSES);

        // The initializers receive this model, so they can only be created after super() has run.
        // getInitializers hands back this same array, in this order.
        this.__INITIALIZERS = new IInitializerGenerator[] {
            new RegInitializer(this),
            new RegisterXInitializer(this)
        };
    }

    @Override
    public IInitializerGenerator[] getInitializers() {
        return __INITIALIZERS;
    }

    public static void printInformation() {
        final Model model = new Model();
        (new MetaModelPrinter(model.getMetaData())).printAll();

        final ModelStatePrinter registerPrinter = new ModelStatePrinter(model);
        registerPrinter.printRegisters();
    }

    public static void main(final String[] args) {
        printInformation();
    }
}
