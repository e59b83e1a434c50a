/*
 * Performs one general-register load or store. action first computes the address into
 * vars.address, taking vars.current_SP when rn's index is 31 and rn's register value otherwise.
 * Then optype picks the path: 1 copies rt into vars.data and runs MemStore, 0 runs MemLoad and
 * writes vars.memLoadValue back into rt. The d64 bit chooses full-width or low-32-bit handling of
 * rt. AR_GENERAL_32 and AR_GENERAL_64 reach this class by fixing d64 at 0 or 1.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class AR_GENERAL extends IsaPrimitive
{

    private final static class Info extends IsaPrimitiveInfoAnd
    {
        /**
         * The names registered here are the ones create looks up in its map and the constructor
         * passes to addArgument, so all three must stay in step.
         */
        Info(){super(IsaPrimitiveKind.OP, "AR_GENERAL", AR_GENERAL.class, null);
			addArgument("optype", TypeDefs.BYTE);
			addArgument("rt", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("datasize", TypeDefs.BYTE);
			addArgument("acctype", TypeDefs.AccType);
			addArgument("d64", TypeDefs.BIT);}
        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
                        final Immediate optype = (Immediate)getArgument("optype", args);
                        final REG rt = (REG)getArgument("rt", args);
                        final REG rn = (REG)getArgument("rn", args);
                        final Immediate datasize = (Immediate)getArgument("datasize", args);
                        final Immediate acctype = (Immediate)getArgument("acctype", args);
                        final Immediate d64 = (Immediate)getArgument("d64", args);
            return new AR_GENERAL(optype, rt, rn, datasize, acctype, d64);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

                public final Immediate optype;
                public final REG rt;
                public final REG rn;
                public final Immediate datasize;
                public final Immediate acctype;
                public final Immediate d64;
        
    public AR_GENERAL( final Immediate optype, final REG rt, final REG rn, final Immediate datasize, final Immediate acctype, final Immediate d64)
        {
            // Besides keeping each argument in a field, the constructor registers it under the
            // same name that Info declares.
            modifier = Primitive.Modifier.INTERNAL;
                                    this.optype = optype;
                        this.rt = rt;
                        this.rn = rn;
                        this.datasize = datasize;
                        this.acctype = acctype;
                        this.d64 = d64;
                                    addArgument("optype", optype);
                    addArgument("rt", rt);
                    addArgument("rn", rn);
                    addArgument("datasize", datasize);
                    addArgument("acctype", acctype);
                    addArgument("d64", d64);
                    }
        public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables)
        {
	    PE pe = (PE)processingElement;
	    TempVars vars = (TempVars)temporaryVariables;

            // Base index 31 takes its own path: CheckSPAlignment runs first, then get_SP fills
            // vars.current_SP, which is read straight after. Any other index reads rn's register
            // directly.
            if (rn.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)))
        {
        new CheckSPAlignment().execute(pe, vars);
        new get_SP().execute(pe, vars);
        vars.address.access().store(vars.current_SP.access().load());
        }
        else
        {
        vars.address.access().store(rn.access(pe, vars).load());
        }
        // Only optype 1 (store) and 0 (load) touch memory; any other value returns after setting
        // vars.address.
        if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 1)))
        {
        if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        {
        vars.data.access().store(rt.access(pe, vars).load());
        }
        else
        {
        // With d64 at 0, only bits 31..0 of vars.data are written, from the low word of rt.
        vars.data.access().bitField(31,0).store(rt.access(pe, vars).bitField(31,0).load());
        }
        // datasize is divided by 8 before being passed as the size, so 32 becomes 4 and 64 becomes
        // 8.
        new MemStore(new Immediate(vars.address.access()), new Immediate(datasize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))), acctype, new Immediate(vars.data.access())).execute(pe, vars);
        }
        else if (optype.access().load().equals(Data.valueOf(TypeDefs.BYTE, 0)))
        {
        // The fourth MemLoad argument is a constant bit 0, and the loaded value comes back in
        // vars.memLoadValue.
        new MemLoad(new Immediate(vars.address.access()), new Immediate(datasize.access().load().divide(Data.valueOf(TypeDefs.BYTE, 8))), acctype, new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, vars);
        // When rt's index is 31 the memory load has still run, but no register is written.
        if (!rt.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31)))
        {
        if (d64.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        {
        rt.access(pe, vars).store(vars.memLoadValue.access().load());
        }
        else
        {
        // The low word is zero-extended to 64 bits, so a low word of 0x80000000 lands in rt as
        // 0x0000000080000000, with no sign bits copied upward.
        rt.access(pe, vars).store(Data.zeroExtend(TypeDefs.DWORD, vars.memLoadValue.access().bitField(31,0).load()));
        }
        }
        }
            }
                        @Override
                        public void init(final TemporaryVariables temporaryVariables)
                        {
	    PE pe = null;
	    TempVars vars = (TempVars)temporaryVariables;
                //Empty init
                        }

                        public void decode(final TemporaryVariables temporaryVariables)
                        {
	    PE pe = null;
	    TempVars vars = (TempVars)temporaryVariables;
                //Empty decode
                        }
}
