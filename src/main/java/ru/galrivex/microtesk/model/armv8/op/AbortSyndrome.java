/*
 * Builds an abort syndrome in vars.abortSyndromeValue from an exception type, a fault record and a
 * virtual address. It starts from the result of ExceptionSyndrome(etype), then overlays fields on
 * that result. FaultSyndrome's result goes into bits 29..5, vaddress into bits 93..30, and an
 * IPA-valid flag into bit 94. When IPAValid reports 1, fault bits 60..9 also go into bits 146..95.
 * Each helper leaves its result in a TempVars field, so each helper must run before its field is
 * read.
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
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class AbortSyndrome extends IsaPrimitive
{

    private final static class Info extends IsaPrimitiveInfoAnd
    {
        Info(){super(IsaPrimitiveKind.OP, "AbortSyndrome", AbortSyndrome.class, null);
			// etype feeds both ExceptionSyndrome and the d_side choice, while fault feeds
			// FaultSyndrome, IPAValid and the copied address bits.
			addArgument("etype", TypeDefs.Exception);
			addArgument("fault", TypeDefs.FaultRecord);
			addArgument("vaddress", TypeDefs.DWORD);}
        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args)
        {
                        final Immediate etype = (Immediate)getArgument("etype", args);
                        final Immediate fault = (Immediate)getArgument("fault", args);
                        final Immediate vaddress = (Immediate)getArgument("vaddress", args);
            return new AbortSyndrome(etype, fault, vaddress);
        }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

                public final Immediate etype;
                public final Immediate fault;
                public final Immediate vaddress;
        
    public AbortSyndrome( final Immediate etype, final Immediate fault, final Immediate vaddress)
        {
            modifier = Primitive.Modifier.INTERNAL;
                                    this.etype = etype;
                        this.fault = fault;
                        this.vaddress = vaddress;
                                    addArgument("etype", etype);
                    addArgument("fault", fault);
                    addArgument("vaddress", vaddress);
                    }
        public void action(final ProcessingElement processingElement, final TemporaryVariables temporaryVariables)
        {
	    PE pe = (PE)processingElement;
	    TempVars vars = (TempVars)temporaryVariables;

            new ExceptionSyndrome(etype).execute(pe, vars);
        // The whole exception syndrome is copied first, because the later stores overwrite only
        // parts of the value; copying afterwards would erase those fields.
        vars.abortSyndromeValue.access().store(vars.exceptionSyndromeValue.access().load());
        // d_side is 1 when etype equals 16 or 22 and 0 otherwise. It is handed to FaultSyndrome on
        // the next line.
        vars.d_side.access().store(!etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 16)) && !etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 22)) ? Data.valueOf(TypeDefs.BIT, 0) : Data.valueOf(TypeDefs.BIT, 1));
        new FaultSyndrome(new Immediate(vars.d_side.access()), fault).execute(pe, vars);
        // The field is 25 bits wide (29 down to 5) and receives vars.faultSyndromeValue as
        // FaultSyndrome left it.
        vars.abortSyndromeValue.access().bitField(29,5).store(vars.faultSyndromeValue.access().load());
        // Bits 93..30 give 64 bits, the full width of the DWORD vaddress.
        vars.abortSyndromeValue.access().bitField(93,30).store(vaddress.access().load());
        new IPAValid(fault).execute(pe, vars);
        // IPAValid inspects only the fault record, and its answer arrives in vars.ipaValidValue.
        if (vars.ipaValidValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        {
        vars.abortSyndromeValue.access().bitField(94,94).store(Data.valueOf(TypeDefs.BIT, 1));
        // Both ranges are 52 bits wide (146..95 and 60..9), so fault bits 60..9 fill the field
        // exactly.
        vars.abortSyndromeValue.access().bitField(146,95).store(fault.access().bitField(60,9).load());
        }
        else
        {
        // Only bit 94 is cleared here. Bits 146..95 keep whatever the copied exception syndrome
        // held in them.
        vars.abortSyndromeValue.access().bitField(94,94).store(Data.valueOf(TypeDefs.BIT, 0));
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
