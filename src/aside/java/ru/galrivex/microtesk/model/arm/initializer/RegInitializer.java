/*
 * Produces the instruction calls that load a data value into an argument of the REG addressing
 * mode. The sequence is one EOR call, then a MOV and an ADD_IMMEDIATE for each of the first four
 * bytes of the value's raw form.
 */
package ru.galrivex.microtesk.model.arm.initializer;

import java.util.ArrayList;
import java.util.List;

import ru.galrivex.microtesk.model.api.IModel;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.test.block.Argument;
import ru.galrivex.microtesk.test.data.ConcreteCall;
import ru.galrivex.microtesk.test.data.IInitializerGenerator;

public final class RegInitializer implements IInitializerGenerator {
    private final CallFactory callFactory;

    public RegInitializer(final IModel model) {
        callFactory = new CallFactory(model);
    }

    @Override
    public boolean isCompatible(final Argument argument) {
        return argument.getModeName().equals("REG");
    }

    @Override
    public List<ConcreteCall> createInitializingCode(
            final Argument argument,
            final Data data) throws ConfigurationException {
        final List<ConcreteCall> code = new ArrayList<>();

        // TODO: Should be value-dependent
        code.add(callFactory.createEOR(argument));

        // Only bytes 0 to 3 are read, so the raw data must convert to at least four bytes. For
        // example, four bytes yield nine calls: the EOR plus four MOV and ADD_IMMEDIATE pairs.
        final byte bytes[] = data.getRawData().toByteArray();
        for (int i = 0; i < 4; ++i) {
            code.add(callFactory.createMOV(argument));
            code.add(callFactory.createADD_IMMEDIATE(argument, bytes[i]));
        }

        return code;
    }
}
