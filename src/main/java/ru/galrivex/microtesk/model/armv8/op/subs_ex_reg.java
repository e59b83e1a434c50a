/*
 * Models a flag-setting subtract whose second operand is register rm adjusted by a 3-bit option
 * and a 3-bit imm3, covering assembly text, an encoding string and execution. init writes nothing,
 * so syntax, image and action depend only on the five constructor fields. Info builds the bare
 * primitive, and its "#root" shortcut Info_instruction wraps the same object in instruction.
 * Execution is handed entirely to AddGeneral_ex_reg.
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
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class subs_ex_reg extends IsaPrimitive {
	private final static class Info extends IsaPrimitiveInfoAnd {
		Info() {
			super(IsaPrimitiveKind.OP, "subs_ex_reg", subs_ex_reg.class, null);
			addArgument("rd", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("rm", REG.INFO);
			// option and imm3 are declared as 3-bit unsigned values, matching the 3-character
			// fields they fill in image.
			addArgument("option", Type.CARD(3));
			addArgument("imm3", Type.CARD(3));
			addShortcut(new subs_ex_reg.Info_instruction(), "#root");
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			REG rd = (REG) getArgument("rd", args);
			REG rn = (REG) getArgument("rn", args);
			REG rm = (REG) getArgument("rm", args);
			Immediate option = (Immediate) getArgument("option", args);
			Immediate imm3 = (Immediate) getArgument("imm3", args);
			return new subs_ex_reg(rd, rn, rm, option, imm3);
		}
	}

	private final static class Info_instruction extends IsaPrimitiveInfoAnd {
		Info_instruction() {
			super(IsaPrimitiveKind.OP, "subs_ex_reg", instruction.class, null);
			addArgument("rd", REG.INFO);
			addArgument("rn", REG.INFO);
			addArgument("rm", REG.INFO);
			addArgument("option", Type.CARD(3));
			addArgument("imm3", Type.CARD(3));
		}

		public IsaPrimitive create(Map<String, IsaPrimitive> args) {
			REG rd = (REG) getArgument("rd", args);
			REG rn = (REG) getArgument("rn", args);
			REG rm = (REG) getArgument("rm", args);
			Immediate option = (Immediate) getArgument("option", args);
			Immediate imm3 = (Immediate) getArgument("imm3", args);
			return new instruction(
					new subs_ex_reg(rd, rn, rm, option, imm3));
		}
	}

	public final static IsaPrimitiveInfoAnd INFO = new Info();

	public final REG rd;
	public final REG rn;
	public final REG rm;
	public final Immediate option;
	public final Immediate imm3;

	public subs_ex_reg(REG rd, REG rn, REG rm, Immediate option,
			Immediate imm3) {
		this.modifier = Primitive.Modifier.NORMAL;
		this.rd = rd;
		this.rn = rn;
		this.rm = rm;
		this.option = option;
		this.imm3 = imm3;
		addArgument("rd", rd);
		addArgument("rn", rn);
		addArgument("rm", rm);
		addArgument("option", option);
		addArgument("imm3", imm3);
	}

	@Override
	public void init(TemporaryVariables tempVars) {
		PE pe__ = null;
		TempVars vars__ = (TempVars) tempVars;
	}

	public String syntax(TemporaryVariables tempVars) {
		PE pe__ = null;
		TempVars vars__ = (TempVars) tempVars;
		init(vars__);
		// Only rd is printed directly. rn, rm, option and imm3 are rendered together by
		// ex_reg_syntax, which also receives rd.i wrapped as an Immediate, so the text has two
		// parts joined by a comma.
		return String.format("subs %s, %s", rd.text(vars__),
				new ex_reg_syntax(new Immediate(rd.i.access()), rn, rm, option,
						imm3).text(vars__));
	}

	@Override
	public String image(TemporaryVariables tempVars) {
		PE pe__ = null;
		TempVars vars__ = (TempVars) tempVars;
		init(vars__);
		return String
				.format("%s1101011001%5s%3s%3s%5s%5s", Data
						.valueOf(TypeDefs.BIT, 1).toString(), rm
						.image(vars__), option.access().load().toString(),
						imm3.access().load().toString(), rn
								.image(vars__), rd.image(vars__));
	}

	public void decode(TemporaryVariables tempVars) {
		PE pe__ = null;
		TempVars vars__ = (TempVars) tempVars;
	}

	public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
		PE pe__ = (PE) procElem;
		TempVars vars__ = (TempVars) tempVars;
		init(vars__);
		// The two trailing constant bits are both 1 here, where sub_sh_reg_32 passes 1 and 0 to
		// its own helper. This method does no register access of its own beyond what
		// AddGeneral_ex_reg.execute does.
		new AddGeneral_ex_reg(rd, rn, rm, option, imm3, new Immediate(
				Data.valueOf(TypeDefs.BIT, 1)), new Immediate(Data.valueOf(
				TypeDefs.BIT, 1))).execute(pe__, vars__);
	}
}
