/*
 * Models the RISC-V lh load. The address is rs1 plus the sign-extended 12-bit offset, and that
 * address goes to load_rvi with a halfword size so the result lands in rd. Info builds the bare op
 * from named arguments, and its #root shortcut, Info_instruction, builds the same op wrapped in an
 * instruction. syntax and image render assembly text and the encoding from the same three fields.
 * action is the one method that uses the processing element, and it hands the address to load_rvi
 * through tmp_address in TempVars.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lh extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lh", lh.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // imm is declared unsigned, but action sign-extends it, so the codes 0x000..0xFFF cover
      // offsets -2048..2047.
      addArgument("imm", Type.CARD(12));

      // The #root shortcut lets a caller get the op already wrapped in an instruction in one step.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // Lookups go by name, so these strings must match the names registered in the constructor
      // above.
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new lh(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lh", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new lh(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public lh(final X rd, final X rs1, final Immediate imm) {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
    // The offset goes through print_imm12, so imm 0xFFF appears as -1 in front of the
    // parenthesised base register.
    return String.format("lh %s, %s(%s)",
        rd.text(tmp), new print_imm12(imm).text(tmp), rs1.text(tmp));
  }

  @Override
  public String image(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
    // From the top the fields are 12 imm bits, rs1, funct3 001, rd and opcode 0000011, the RISC-V
    // I-type load layout. %12s left-pads imm's text with spaces if it is shorter.
    return String.format("%12s%s001%s0000011",
        imm.access().load().toString(),
        rs1.image(tmp),
        rd.image(tmp));
  }

  @Override
  public void init(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
  }

  @Override
  public void action(final ProcessingElement pe_, final TemporaryVariables tmp_) {
    final PE pe = (PE) pe_;
    final TempVars tmp = (TempVars) tmp_;

    Execution.trace("op lh");
    // For example, rs1 0x1000 and imm 0x800 give 0x1000 - 2048 = 0x800. The store must happen
    // first, because load_rvi reads the address back through tmp_address.
    tmp.tmp_address.access().store(
        rs1.access(pe, tmp).load().add(
            Data.signExtend(TypeDefs.XWORD, imm.access().load())));

    // 2 is the halfword size. The final 1 is the only argument in which lhu's call differs, since
    // lhu passes 0.
    new load_rvi(
        new Immediate(tmp.tmp_address.access()),
        rd,
        new Immediate(Data.valueOf(Type.CARD(4), 2)),
        new Immediate(Data.valueOf(TypeDefs.BIT, 1)))
    .execute(pe, tmp);
  }

  @Override
  public void decode(final TemporaryVariables __tmp) {
    final PE pe = null;
    final TempVars tmp = (TempVars) __tmp;
  }
}
