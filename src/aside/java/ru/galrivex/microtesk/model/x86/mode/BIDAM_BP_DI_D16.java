/*
 * Models addressing through BP plus DI plus a 16-bit displacement held in the immediate disp.
 * syntax renders the displacement's decimal value followed by [BP+DI], and image prints the
 * displacement bytes. action records mod 2 and rm 3 and adds two instruction bytes. access sums
 * the registers and the displacement at call time.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.AddressingMode;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class BIDAM_BP_DI_D16 extends AddressingMode {
	public static final String NAME = "BIDAM_BP_DI_D16";
	private static final class Info extends AddressingMode.InfoAndRule {
		Info() { super(BIDAM_BP_DI_D16.class, NAME, /*returnType */ TypeDefs.ADDR, /*args*/ new ArgumentDecls().add("disp", TypeDefs.WORD)); }
		@Override public AddressingMode create(Map<String, Primitive> args) {
			Immediate disp = (Immediate) getArgument("disp", args);
			return new BIDAM_BP_DI_D16(disp);
		}
	}
	public static final AddressingMode.IInfo INFO = new Info();

	public final Immediate disp;
	public BIDAM_BP_DI_D16(Immediate disp) {
		this.disp = disp;
	}
	// Syntax
	public String syntax(PEState peState) {
		PE pe = (PE) peState;
		init(pe);
		StringBuilder sb = new StringBuilder();
		// Prints the numeric displacement, so a disp of 16 gives 16[BP+DI].
		sb.append(disp.access(pe).load().bigIntegerValue());
		sb.append("[");
		sb.append("BP");
		sb.append("+");
		sb.append("DI");
		sb.append("]");
		return sb.toString();
	}
	public String image(PEState peState) {
		PE pe = (PE) peState;
		init(pe);
		StringBuilder sb = new StringBuilder();
		// Joins bits 8 to 15 and bits 0 to 7 of the displacement, in that order, and prints the
		// combined value.
		sb.append(Location.concat(new Location[] {disp.access(pe).bitField(8, 15), disp.access(pe).bitField(0, 7)}).load().toString());
		return sb.toString();
	}
	public void init(PEState peState) {
		PE pe = (PE) peState;
		// mod = 10: 16-bit displacement
		pe.mod.access().store(Data.valueOf(Type.CARD(2), 2));
		pe.rm.access().store(Data.valueOf(Type.CARD(3), 3));
	}
	public void action(PEState peState) {
		PE pe = (PE) peState;
		init(pe);
		// Counts the two displacement bytes, so an instr_size of 2 becomes 4.
		pe.instr_size.access().store(pe.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
	}

	@Override public Location access(PEState peState) {
		PE pe = (PE) peState;
		// disp is already WORD-sized, so it is added without the sign extension the 8-bit variant
		// needs.
		return new Location(Data.signExtend(TypeDefs.ADDR,
				Data.cast(TypeDefs.SWORD, pe.BP.access().load().add(pe.DI.access().load()).
						add(disp.access(pe).load())))).setName(syntax(pe));
	}

}
