/*
 * Models unsigned set-if-less-than between two registers: rd becomes 1 when rs is below rt and 0
 * otherwise. Info builds the operation from the named rd, rs and rt arguments and registers
 * Info_instruction under "#root", which wraps the same operation in an instruction. The
 * constructor and both factories keep the order rd, rs, rt, while image() encodes rs, rt, rd.
 */
package ru.galrivex.microtesk.model.plasma.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.plasma.Shared;
import ru.galrivex.microtesk.model.plasma.mode.R;

public final class sltu extends Operation {
    private static final class Info extends InfoAndRule {
        Info() {
            super(sltu.class, "sltu", (new ArgumentDecls())
            		.add("rd", R.INFO)
            		.add("rs", R.INFO)
            		.add("rt", R.INFO), (new Shortcuts())
            			.addShortcut(new Info_instruction(), "#root"));
        }

        @Override
        public Operation create(final Map<String, Primitive> args) {
            final R rd = getArgument("rd", args);
            final R rs = getArgument("rs", args);
            final R rt = getArgument("rt", args);
            return new sltu(rd, rs, rt);
        }
    }

    private static final class Info_instruction extends InfoAndRule {
        Info_instruction() {
            super(
            		instruction.class, 
            		"sltu", 
            		(new ArgumentDecls())
            			.add("rd", R.INFO)
            			.add("rs", R.INFO)
            			.add("rt", R.INFO)
            		);
        }

        @Override
        public Operation create(final Map<String, Primitive> args) {
            final R rd = getArgument("rd", args);
            final R rs = getArgument("rs", args);
            final R rt = getArgument("rt", args);
            return new instruction(new sltu(rd, rs, rt));
        }
    }

    public static final IInfo INFO = new Info();

    public final R rd;
    public final R rs;
    public final R rt;
    
    public sltu(final R rd, final R rs, final R rt) {
        assert R.INFO.isSupported(rd);
        assert R.INFO.isSupported(rs);
        assert R.INFO.isSupported(rt);

        this.rd = rd;
        this.rs = rs;
        this.rt = rt;
    }

    @Override
    public String syntax() {
        return String.format(
        		"sltu %s, %s, %s", 
        		rd.syntax(), rs.syntax(), rt.syntax());
    }

	@Override
	public String image() {
        // Fixed bit strings surround the three 5-character register fields; the leading bits and
        // field order match sllv, and only the trailing pattern differs.
        return String.format(
        		"000000%5s%5s%5s00000101011",
                rs.image(),
                rt.image(),
                rd.image());
	}
	
	public void action() {
		// The comparison uses the loaded word values with no cast or extension. Example: rs = 3
		// and rt = 5 stores 1, while equal values store 0 because the test is strictly less than.
		if (rs.access().load().compareTo(rt.access().load()) < 0) {
			rd.access().store(Data.valueOf(Shared.WORD, 1));
		} else {
			rd.access().store(Data.valueOf(Shared.WORD, 0));
		} 		
	}
}
