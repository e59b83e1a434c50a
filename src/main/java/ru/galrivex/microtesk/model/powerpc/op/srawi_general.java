/*
 * Computes the arithmetic right shift of rs by the immediate SH into ra, updating XER_CA and, when
 * Rc_op is 1, the four CR0 bits. It uses the same mask, sign and rotate steps as sraw_general, on
 * the shared temp, temp1 and temp2 temporaries. It takes the count straight from SH, so there is
 * no temp3 and no test of a sixth count bit. syntax and image run init first, so the fixed OPCD
 * and XO_10 values are in vars before image formats them.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class srawi_general extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "srawi_general", srawi_general.class, null);
            // Rc_op decides only whether CR0 is written; srawi and srawi_d pass 0 and 1.
            addArgument("Rc_op", TypeDefs.BIT);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("SH", TypeDefs.SHIFT);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
            final R ra = (R) getArgument("ra", args);
            final R rs = (R) getArgument("rs", args);
            final Immediate SH = (Immediate) getArgument("SH", args);
            
            return new srawi_general(Rc_op, ra, rs, SH);
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final Immediate Rc_op;
    public final R ra;
    public final R rs;
    public final Immediate SH;
    
    public srawi_general(final Immediate Rc_op, final R ra, final R rs, final Immediate SH) {
        this.Rc_op = Rc_op;
        this.ra = ra;
        this.rs = rs;
        this.SH = SH;
        
        addArgument("Rc_op", Rc_op);
        addArgument("ra", ra);
        addArgument("rs", rs);
        addArgument("SH", SH);
    }
    
    public void init(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        
        // OPCD matches sraw_general's; only XO_10 differs, and image places it in the fifth field.
        vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 824));
        vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
    }
    
    public String syntax(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        init(vars);
        // SH is printed as a plain decimal through bigIntegerValue, while the registers use their
        // own text.
        return String.format("%s, %s, %d",
        		ra.text(vars),
        		rs.text(vars),
        		SH.access().load().bigIntegerValue()
        );
    }
    
    @Override
    public String image(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        init(vars);
        // Same 6, 5, 5, 5, 10, 1 width layout as sraw_general, with SH's raw string where rb's
        // image would be.
        return String.format("%6s%5s%5s%5s%10s%1s",
        		vars.OPCD.access().load().toString(),
        		rs.image(vars),
        		ra.image(vars),
        		SH.access().load().toString(),
        		vars.XO_10.access().load().toString(),
        		Rc_op.access().load().toString()
        );
    }
    
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE _PE = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // temp: mask of the kept bits, temp1: sign bit, temp2: rotated source
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 4294967295L).shiftLeft(Data.zeroExtend(TypeDefs.WORD, SH.access().load())).shiftRight(Data.zeroExtend(TypeDefs.WORD, SH.access().load())));
        // temp1 is 0 or 1, and after negation it becomes the fill for the bits outside the mask.
        vars.temp1.access().store(rs.access(_PE, vars).load().shiftRight(Data.valueOf(TypeDefs.WORD, 31)));
        // The left count is 0 - SH computed in the SHIFT type, where sraw_general uses 32 - n in
        // WORD. Together with the right shift by SH, the two halves rotate rs right by SH.
        vars.temp2.access().store((rs.access(_PE, vars).load().shiftLeft(Data.valueOf(TypeDefs.SHIFT, 0).subtract(SH.access().load())).or(rs.access(_PE, vars).load().shiftRight(SH.access().load()))));
        // Example: rs = 0x80000100, SH = 8 rotates to 0x00800001. The mask keeps 0x00800001, the
        // fill adds 0xFF000000, and ra = 0xFF800001.
        ra.access(_PE, vars).store(vars.temp2.access().load().and(vars.temp.access().load()).or(vars.temp1.access().load().negate().and(vars.temp.access().load().not())));
        // In that example the lost byte is 0x00, so CA is 0 even though rs is negative.
        if (!(vars.temp2.access().load().and(vars.temp.access().load().not()).equals(Data.valueOf(TypeDefs.WORD, 0)))) {
            _PE.XER_CA.access().store(Data.coerce(TypeDefs.BIT, vars.temp1.access().load()));
        } else {
            _PE.XER_CA.access().store(Data.valueOf(TypeDefs.BIT, 0));
        }
        if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            _PE.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            _PE.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            _PE.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
            // ra is loaded again after the store above, so CR0 describes the value actually
            // written.
            if (ra.access(_PE, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
                _PE.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
            } else if (ra.access(_PE, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
                _PE.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            } else {
                _PE.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }
            // SO always follows XER_SO here, independent of the three comparison bits.
            _PE.CR0_SO.access().store(_PE.XER_SO.access().load());
        }
    }
    
    public void decode(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
    }
}
