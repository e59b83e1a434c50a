/*
 * Models a left shift whose amount comes from a register rather than an encoded constant. Two
 * nested descriptors build instances from a map of named arguments. One returns the bare
 * operation; the other is registered as a shortcut under "#root" and wraps the operation in an
 * instruction. Once built, syntax() and image() render the assembly text and the bit-string
 * encoding from the three registers, and action() updates model state, writing to Shared.temp
 * before touching rd.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class sllv extends Operation {
    private static final class Info extends InfoAndRule {
        Info() {
            // The shortcut lets a caller ask for a complete instruction directly from the same rd,
            // rt and rs arguments.
            super(sllv.class, "sllv", (new ArgumentDecls())
            		.add("rd", R.INFO)
            		.add("rt", R.INFO)
            		.add("rs", R.INFO), (new Shortcuts())
            			.addShortcut(new Info_instruction(), "#root"));
        }

        @Override
        public Operation create(final Map<String, Primitive> args) {
            final R rd = getArgument("rd", args);
            final R rt = getArgument("rt", args);
            final R rs = getArgument("rs", args);
            return new sllv(rd, rt, rs);
        }
    }

    private static final class Info_instruction extends InfoAndRule {
        Info_instruction() {
            super(
            		instruction.class, 
            		"sllv", 
            		(new ArgumentDecls())
            			.add("rd", R.INFO)
            			.add("rt", R.INFO)
            			.add("rs", R.INFO)
            		);
        }

        @Override
        public Operation create(final Map<String, Primitive> args) {
            final R rd = getArgument("rd", args);
            final R rt = getArgument("rt", args);
            final R rs = getArgument("rs", args);            
            return new instruction(new sllv(rd, rt, rs));
        }
    }

    public static final IInfo INFO = new Info();

    public final R rd;
    public final R rt;
    public final R rs;
    
    public sllv(final R rd, final R rt, final R rs) {
        assert R.INFO.isSupported(rd);
        assert R.INFO.isSupported(rt);
        assert R.INFO.isSupported(rs);

        this.rd = rd;
        this.rt = rt;
        this.rs = rs;
    }

    @Override
    public String syntax() {
        return String.format(
        		"sllv %s, %s, %s", 
        		rd.syntax(), rt.syntax(), rs.syntax());
    }

	@Override
	public String image() {
        // Fields go in rs, rt, rd order between fixed bit strings, unlike syntax(), which lists rd
        // first.
        return String.format(
        		"000000%5s%5s%5s00000000100",
                rs.image(),
                rt.image(),
                rd.image());
	}
	
	public void action() {
        // Shift amount is taken from the low five bits of rs
        Shared.temp.access().store(Data.zeroExtend(Shared.WORD, rs.access().bitField(4, 0).load()));
 		// Shared.temp is overwritten on every call and read back right after the store, so the
 		// shift amount is captured before rd changes, even when rd and rs are the same register.
 		// Example: rs holding 37 has low bits 00101, so rt is shifted by 5.
 		rd.access().store(rt.access().load().shiftLeft(Shared.temp.access().load()));
    }
}
