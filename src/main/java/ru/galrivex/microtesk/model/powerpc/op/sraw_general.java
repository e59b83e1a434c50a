/*
 * Computes a 32-bit arithmetic right shift of rs by a count taken from rb, writes it to ra and
 * sets XER_CA; when Rc_op is 1 it also sets CR0 from the result. The shift uses shared
 * temporaries: a mask of the bits that survive, the sign of rs, and rs rotated right by the count.
 * The result keeps the rotated bits under the mask and fills the rest with copies of the sign.
 * syntax, image and action each call init first, so the fixed OPCD and XO_10 values are in vars
 * before image formats them.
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

public final class sraw_general extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "sraw_general", sraw_general.class, null);
            // Rc_op is an argument here rather than fixed, so the caller decides whether CR0 is
            // written.
            addArgument("Rc_op", TypeDefs.BIT);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("rb", R.INFO);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
            final R ra = (R) getArgument("ra", args);
            final R rs = (R) getArgument("rs", args);
            final R rb = (R) getArgument("rb", args);
            
            return new sraw_general(Rc_op, ra, rs, rb);
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final Immediate Rc_op;
    public final R ra;
    public final R rs;
    public final R rb;
    
    public sraw_general(final Immediate Rc_op, final R ra, final R rs, final R rb) {
        this.Rc_op = Rc_op;
        this.ra = ra;
        this.rs = rs;
        this.rb = rb;
        
        addArgument("Rc_op", Rc_op);
        addArgument("ra", ra);
        addArgument("rs", rs);
        addArgument("rb", rb);
    }
    
    /**
     * init only writes constants into shared temporaries that image reads back, so it has to run
     * before any formatting.
     */
    public void init(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        
        vars.XO_10.access().store(Data.valueOf(Type.CARD(10), 792));
        vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
    }
    
    public String syntax(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        init(vars);
        // Operands print as ra, rs, rb, while image encodes rs before ra.
        return String.format("%s, %s, %s",
        		ra.text(vars),
        		rs.text(vars),
        		rb.text(vars)
        );
    }
    
    @Override
    public String image(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        init(vars);
        // The six fields are right-aligned to minimum widths 6, 5, 5, 5, 10 and 1, which gives 32
        // characters when each string fits. String.format pads shorter strings with leading spaces
        // and does not cut longer ones.
        return String.format("%6s%5s%5s%5s%10s%1s",
        		vars.OPCD.access().load().toString(),
        		rs.image(vars),
        		ra.image(vars),
        		rb.image(vars),
        		vars.XO_10.access().load().toString(),
        		Rc_op.access().load().toString()
        );
    }
    
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE _PE = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        init(vars);
        
        // temp3: shift amount, temp: mask of the kept bits, temp1: sign bit, temp2: rotated source
        vars.temp3.access().store(Data.zeroExtend(TypeDefs.WORD, rb.access(_PE,
				        		vars).bitField(4, 0).load()));
        // Clearing the top n bits gives the mask of bits that survive the shift; n=4 gives
        // 0x0FFFFFFF. Bits 4..0 of rb give n, 0 to 31; bit 5 set clears the mask, so every bit is
        // shifted out and ra takes the sign.
        vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 4294967295L).shiftLeft(vars.temp3.access().load()).shiftRight(vars.temp3.access().load()));
        // Example: rb = 36 has bits 4..0 = 4 and bit 5 = 1. The mask 0x0FFFFFFF computed above is
        // replaced by 0.
        if (rb.access(_PE, vars).bitField(5, 5).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            vars.temp.access().store(Data.valueOf(TypeDefs.WORD, 0));
        }
        // temp1 is 0 or 1. Negating it below gives 0 or all ones, the fill for the vacated top
        // bits.
        vars.temp1.access().store(rs.access(_PE, vars).load().shiftRight(Data.valueOf(TypeDefs.WORD, 31)));
        // Shifting left by 32 - n and right by n, then or-ing, rotates rs right by n, so the bits
        // shifted out land above the mask. Example: rs = 0x8000000F, n = 4 gives 0xF0000000 |
        // 0x08000000 = 0xF8000000.
        vars.temp2.access().store((rs.access(_PE, vars).load().shiftLeft(Data.valueOf(TypeDefs.WORD, 32).subtract((vars.temp3.access().load()))).or(rs.access(_PE, vars).load().shiftRight(vars.temp3.access().load()))));
        // Continuing the example: 0xF8000000 & 0x0FFFFFFF = 0x08000000, and the fill 0xFFFFFFFF &
        // 0xF0000000 supplies the sign bits, so ra = 0xF8000000.
        ra.access(_PE, vars).store(vars.temp2.access().load().and(vars.temp.access().load()).or(vars.temp1.access().load().negate().and((vars.temp.access().load().not()))));
        // The rotated bits outside the mask are exactly the ones shifted out. CA takes the sign
        // only when rs is negative and a 1 was lost. In the example, 0xF0000000 is nonzero, so CA
        // = 1. For rs = 0x80000010 only zeros are lost, so CA = 0.
        if (!(vars.temp2.access().load().and(vars.temp.access().load().not()).equals(Data.valueOf(TypeDefs.WORD, 0)))) {
            _PE.XER_CA.access().store(Data.coerce(TypeDefs.BIT, vars.temp1.access().load()));
        } else {
            _PE.XER_CA.access().store(Data.valueOf(TypeDefs.BIT, 0));
        }
        // ra is read back here, so this block must stay after the store to ra. The three bits are
        // cleared, then the one matching the result is set: EQ for zero, LT when bit 31 is set,
        // otherwise GT.
        if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
            _PE.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            _PE.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
            _PE.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
            if (ra.access(_PE, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0))) {
                _PE.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
            } else if (ra.access(_PE, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
                _PE.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            } else {
                _PE.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
            }
            // SO is copied from XER_SO on every record-form run, whatever the comparison found.
            _PE.CR0_SO.access().store(_PE.XER_SO.access().load());
        }
    }
    
    /**
     * decode changes no state; all operands come from the constructor.
     */
    public void decode(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
    }
}
