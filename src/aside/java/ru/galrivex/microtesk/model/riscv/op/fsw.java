/*
 * Models the store fsw, which writes the low 32 bits of floating-point register rs2 to memory at
 * the address rs1 plus a sign-extended 12-bit offset. Info and Info_instruction take rs2, rs1 and
 * imm in that order; Info_instruction is the "#root" shortcut that wraps the result in
 * instruction. action computes the address into the shared temporary tmp_address. It then passes
 * the size, address and zero-extended data to store_data.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(
        IsaPrimitiveKind.OP,
        "fsw",
        fsw.class,
        null);

      addArgument("rs2", FR.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));

      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    /**
     * Each cast throws ClassCastException if the map holds a different primitive kind under that
     * name.
     */
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rs2 = (FR) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new fsw(rs2, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(
        IsaPrimitiveKind.OP,
        "fsw",
        instruction.class,
        null);

      addArgument("rs2", FR.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final FR rs2 = (FR) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new fsw(rs2, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rs2;
  public final X rs1;
  public final Immediate imm;

  public fsw(final FR rs2, final X rs1, final Immediate imm) {
    assert FR.INFO.isSupported(rs2);
    assert X.INFO.isSupported(rs1);
    // imm must be CARD(12); its sign is applied only when action extends it to XWORD.
    assert Type.CARD(12).equals(imm.getType());

    this.rs2 = rs2;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // The assembly form lists the value register first and the base register last, with the offset
    // printed in hex between them.
    return String.format("fsw %s, 0x%x(%s)",
      rs2.syntax(vars),
      imm.access().load().bigIntegerValue(false),
      rs1.syntax(vars)
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // The S-type layout runs from the most significant bit: imm[11:5], rs2, rs1, the width code
    // 010, imm[4:0], then opcode 0100111. The immediate is split so that its low five bits sit
    // where other formats keep rd.
    return String.format("%7s%5s%5s010%5s0100111",
      imm.access().bitField(11, 5).load().toString(),
      rs2.image(vars),
      rs1.image(vars),
      imm.access().bitField(4, 0).load().toString()
    );
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The address must be stored before store_data is built, because store_data's second argument
    // wraps the tmp_address location itself rather than a loaded copy. For example, rs1 0x2000
    // with imm 0xFFC, which sign-extends to -4, gives 0x1FFC.
    vars.tmp_address.access().store(
      rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));

    // Store 4 bytes: the low word of rs2 at the computed address.
    new store_data(
      new Immediate(Data.valueOf(Type.CARD(4), 4)),
      new Immediate(vars.tmp_address.access()),
      new Immediate(Data.zeroExtend(TypeDefs.DWORD, rs2.access(pe, vars).bitField(31, 0).load()))
      ).execute(pe, vars);
  }
}
