/*
 * Models an internal operation that translates an address of a given size and records
 * exclusive-access marks for it. After AddrTranslation runs, pe.AddrDesc is inspected. If its low
 * fault field is zero, the local and virtual-address marks are set, the global mark is also set
 * when bit 83 is 1, each mark is tagged with pe.processorID and size, and a trace line is written.
 * A nonzero fault field ends the call with nothing further done.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class SetExclusiveMonitors extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "SetExclusiveMonitors", SetExclusiveMonitors.class, null);
            // Declares the two operands with their types; create looks them up under the same
            // names.
            addArgument("address", TypeDefs.DWORD);
            addArgument("size", TypeDefs.BYTE);
        }

        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            // Each argument is cast to Immediate, so a non-Immediate entry in args throws
            // ClassCastException.
            final Immediate address = (Immediate) getArgument("address", args);
            final Immediate size = (Immediate) getArgument("size", args);
            return new SetExclusiveMonitors(address, size);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate address;
    public final Immediate size;

    public SetExclusiveMonitors(final Immediate address, final Immediate size) {
        this.modifier = Primitive.Modifier.INTERNAL;
        this.address = address;
        this.size = size;
        this.addArgument("address", address);
        this.addArgument("size", size);
    }

    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

        // Passes the caller's address and size through unchanged, together with fixed AccType and
        // BIT operands.
        new AddrTranslation(address, size, new Immediate(Data.valueOf(TypeDefs.AccType, 0x4)), new Immediate(
                Data.valueOf(TypeDefs.BIT, 0))).execute(pe, vars);
        // Bits 4..0 of AddrDesc are compared with a zero Fault value; any other value skips every
        // mark and the trace.
        if (pe.AddrDesc.access().bitField(4, 0).load().equals(Data.valueOf(TypeDefs.Fault, 0x0))) {
            if (pe.AddrDesc.access().bitField(83, 83).load().equals(Data.valueOf(TypeDefs.BIT, 0x1))) {
                // Bits 137..85 of AddrDesc go to the global and local marks, whereas
                // MarkExclusiveVA below receives the original address operand.
                new MarkExclusiveGlobal(
                        new Immediate(pe.AddrDesc.access().bitField(137, 85)),
                        new Immediate(pe.processorID.access()), size).execute(pe, vars);
            }
            new MarkExclusiveLocal(new Immediate(pe.AddrDesc.access().bitField(137, 85)),
                    new Immediate(pe.processorID.access()), size).execute(pe, vars);
            new MarkExclusiveVA(address, new Immediate(pe.processorID.access()), size)
                .execute(pe, vars);
            // Logs the address in hex, the size, and bits 103..96 of pe.exclusiveVAMonitor as read
            // after the marks have been set.
            Execution.trace("Set Exclusive Monitor for addr=0x%x, size=%d (recorded: %d)",
                    address.access().load().bigIntegerValue(false), size.access().load()
                        .bigIntegerValue(), pe.exclusiveVAMonitor.access().bitField(103, 96)
                        .load().bigIntegerValue());
        }

    }

    @Override
    public void init(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        @SuppressWarnings("unused")
        final TempVars vars = (TempVars) tempVars;
    }

    public void decode(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        @SuppressWarnings("unused")
        final TempVars vars = (TempVars) tempVars;
    }
}
