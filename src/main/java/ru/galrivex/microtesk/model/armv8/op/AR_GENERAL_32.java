/*
 * Entry point for a load or store whose transfer register is given as a 32-bit REG_32, with a base
 * register given as a REG. When executed, it runs AR_GENERAL with the same optype, rn, datasize
 * and acctype and with d64 fixed at 0. As a result, a store takes only the low 32 bits of the
 * register into the data written. A load zero-extends the low word of the loaded value into the
 * full register. All address handling, including the base index 31 path, is left to AR_GENERAL.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class AR_GENERAL_32 extends IsaPrimitive
{

    private final static class Info extends IsaPrimitiveInfoAnd
    {
        Info(){super(IsaPrimitiveKind.OP, "AR_GENERAL_32", AR_GENERAL_32.class, null);
			addArgument("optype", TypeDefs.BYTE);
			// Only rt differs from AR_GENERAL's argument list: it is typed by REG_32.INFO. d64 is
			// not an argument, because action supplies it.
			addArgument("rt", REG_32.INFO);
			addArgument("rn", REG.INFO);
			addArgument("datasize", TypeDefs.BYTE);
			addArgument("acctype", TypeDefs.AccType);}
        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
                        final Immediate optype = (Immediate)getArgument("optype", args);
                        // The cast requires that the map holds a REG_32 under "rt"; a plain REG
                        // there would fail the cast.
                        final REG_32 rt = (REG_32)getArgument("rt", args);
                        final REG rn = (REG)getArgument("rn", args);
                        final Immediate datasize = (Immediate)getArgument("datasize", args);
                        final Immediate acctype = (Immediate)getArgument("acctype", args);
            return new AR_GENERAL_32(optype, rt, rn, datasize, acctype);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

                public final Immediate optype;
                public final REG_32 rt;
                public final REG rn;
                public final Immediate datasize;
                public final Immediate acctype;
        
    public AR_GENERAL_32( final Immediate optype, final REG_32 rt, final REG rn, final Immediate datasize, final Immediate acctype)
        {
            // Each of the five arguments is kept in a field and also registered under the name
            // Info declares, so lookups by name find the same objects.
            modifier = Primitive.Modifier.INTERNAL;
                                    this.optype = optype;
                        this.rt = rt;
                        this.rn = rn;
                        this.datasize = datasize;
                        this.acctype = acctype;
                                    addArgument("optype", optype);
                    addArgument("rt", rt);
                    addArgument("rn", rn);
                    addArgument("datasize", datasize);
                    addArgument("acctype", acctype);
                    }
        public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables)
        {
	    PE pe = (PE)processingElement;
	    TempVars vars = (TempVars)temporaryVariables;

            // AR_GENERAL expects a REG, so a new REG is built over rt's own index. The index is
            // unchanged, so rt index 31 still means a load writes no register. A new AR_GENERAL is
            // built on every call, and the fixed d64 of 0 selects the 32-bit paths described
            // there.
            new AR_GENERAL(optype, new REG(new Immediate(rt.i.access())), rn, datasize, acctype, new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe, vars);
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
