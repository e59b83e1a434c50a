/*
 * Models set-if-less-than against a 16-bit constant: rt becomes 1 when rs is smaller than the
 * immediate and 0 otherwise. The nested Info descriptor creates the operation from named arguments
 * and registers Info_instruction under "#root", which wraps the same operation in an instruction.
 * The constructor asserts that both registers are supported by R and that the immediate has type
 * Shared.SHORT. syntax() and image() then render text and encoding, and action() performs the
 * comparison.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class slti extends Operation {
    private static final class Info extends InfoAndRule {
        Info() {
            super(slti.class, "slti", (new ArgumentDecls())
            		.add("rt", R.INFO)
            		.add("rs", R.INFO)
            		.add("immediate", Shared.SHORT), (new Shortcuts())
            			.addShortcut(new Info_instruction(), "#root"));
        }

        @Override
        public Operation create(final Map<String, Primitive> args) {
            final R rt = getArgument("rt", args);
            final R rs = getArgument("rs", args);
            // The explicit cast to Immediate throws ClassCastException if the map holds another
            // kind of primitive under "immediate".
            final Immediate immediate = (Immediate) getArgument("immediate", args);
            return new slti(rt, rs, immediate);
        }
    }

    private static final class Info_instruction extends InfoAndRule {
        Info_instruction() {
            super(
            		instruction.class, 
            		"slti", 
            		(new ArgumentDecls())
            			.add("rt", R.INFO)
            			.add("rs", R.INFO)
            			.add("immediate", Shared.SHORT)
            		);
        }

        @Override
        public Operation create(final Map<String, Primitive> args) {
            final R rt = getArgument("rt", args);
            final R rs = getArgument("rs", args);
            final Immediate immediate = (Immediate) getArgument("immediate", args);
            return new instruction(new slti(rt, rs, immediate));
        }
    }

    public static final IInfo INFO = new Info();

    public final R rt;
    public final R rs;
    public final Immediate immediate;
    
    public slti(final R rt, final R rs, final Immediate immediate) {
        assert R.INFO.isSupported(rt);
        assert R.INFO.isSupported(rs);
        assert Shared.SHORT.equals(immediate.getType());

        this.rt = rt;
        this.rs = rs;
        this.immediate = immediate;
    }

    @Override
    public String syntax() {
        return String.format(
        		"slti %s, %s, 0x%x", 
        		rt.syntax(), rs.syntax(), immediate.access().load().bigIntegerValue(false));
    }

	@Override
	public String image() {
        // The 16-character immediate field follows rs and rt, so the register order differs from
        // syntax(), which prints rt first.
        return String.format(
        		"001010%5s%5s%16s",
                rs.image(),
                rt.image(),
                immediate.access().load().toString());
	}
	
	public void action() {
		// Signed comparison of rs with the sign-extended immediate
		if (Data.cast(Shared.INT, rs.access().load())
			.compareTo(Data.cast(Shared.INT, Data.signExtend(Shared.INT, immediate.access().load()))) < 0) {
			// Either branch stores a full Shared.WORD value, 1 or 0, regardless of the type used
			// for the comparison.
			rt.access().store(Data.valueOf(Shared.WORD, 1));
		} else {
			rt.access().store(Data.valueOf(Shared.WORD, 0));
		}
	}
}
