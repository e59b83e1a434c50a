/*
 * Models the unsigned form of set-if-less-than against a 16-bit constant, writing 1 or 0 into rt.
 * Info builds the bare operation from named rt, rs and immediate arguments and exposes
 * Info_instruction under "#root" for an instruction-wrapped copy. Both descriptors declare the
 * same three arguments, so a change to one list must be mirrored in the other. syntax(), image()
 * and action() all read the fields fixed in the constructor, whose assertions require R-supported
 * registers and a Shared.SHORT immediate.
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

public final class sltiu extends Operation {
    private static final class Info extends InfoAndRule {
        Info() {
            super(sltiu.class, "sltiu", (new ArgumentDecls())
            		.add("rt", R.INFO)
            		.add("rs", R.INFO)
            		.add("immediate", Shared.SHORT), (new Shortcuts())
            			.addShortcut(new Info_instruction(), "#root"));
        }

        @Override
        public Operation create(final Map<String, Primitive> args) {
            final R rt = getArgument("rt", args);
            final R rs = getArgument("rs", args);
            final Immediate immediate = (Immediate) getArgument("immediate", args);
            return new sltiu(rt, rs, immediate);
        }
    }

    private static final class Info_instruction extends InfoAndRule {
        Info_instruction() {
            super(
            		instruction.class, 
            		"sltiu", 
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
            return new instruction(new sltiu(rt, rs, immediate));
        }
    }

    public static final IInfo INFO = new Info();

    public final R rt;
    public final R rs;
    public final Immediate immediate;
    
    public sltiu(final R rt, final R rs, final Immediate immediate) {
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
        		"sltiu %s, %s, 0x%x", 
        		rt.syntax(), rs.syntax(), immediate.access().load().bigIntegerValue(false));
    }

	@Override
	public String image() {
        // Same layout as slti apart from the leading opcode bits: rs, rt, then the immediate's
        // string form.
        return String.format(
        		"001011%5s%5s%16s",
                rs.image(),
                rt.image(),
                immediate.access().load().toString());
	}
	
	public void action() {
		// Unsigned comparison of rs with the sign-extended immediate
		if (rs.access().load().compareTo(Data.signExtend(Shared.WORD, immediate.access().load())) < 0) {
			rt.access().store(Data.valueOf(Shared.WORD, 1));
		} else {
			rt.access().store(Data.valueOf(Shared.WORD, 0));
		} 		
	}
}
