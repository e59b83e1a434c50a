/*
 * Models the sd store: it writes the full value of rs2 at address rs1 plus a sign-extended 12-bit
 * immediate. Info builds it from a named-argument map, and its shortcut Info_instruction builds it
 * wrapped in an instruction. syntax and image render text and encoding. action splits the address
 * into a word index and a byte offset in shared temporaries, then picks one of four layouts that
 * spread the value across two or three consecutive memory words.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sd extends IsaPrimitive {

  /**
   * Argument names and kinds here match those of the sb operation, so both stores take identical
   * operand maps.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sd", sd.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));

      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new sd(rs2, rs1, imm);
    }
  }

  /**
   * Returns the new sd wrapped in an instruction, so it declares instruction.class rather than
   * sd.class.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sd", instruction.class, null);

      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs2 = (X) getArgument("rs2", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new sd(rs2, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs2;
  public final X rs1;
  public final Immediate imm;

  /**
   * The asserts require X registers and an immediate of exactly the 12-bit unsigned type; other
   * widths trip them when assertions are enabled.
   */
  public sd(final X rs2, final X rs1, final Immediate imm) {
    assert X.INFO.isSupported(rs2);
    assert X.INFO.isSupported(rs1);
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

    // The immediate is printed from its unsigned value in hex, so negative offsets appear as their
    // 12-bit pattern, e.g. 0xff8 for -8.
    return String.format("sd %s, 0x%x(%s)", rs2.syntax(vars),
        imm.access().load().bigIntegerValue(false), rs1.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Layout from most significant: immediate bits 11..5, rs2, rs1, fixed 011, immediate bits
    // 4..0, fixed 0100011. The register images here get no minimum width, unlike the %5s fields in
    // sb.
    return String.format("%7s%s%s011%5s0100011",
        imm.access().bitField(11, 5).load().toString(), rs2.image(vars), rs1.image(vars),
        imm.access().bitField(4, 0).load().toString());
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Effective address is rs1 plus the immediate sign-extended to XWORD. It is kept in the shared
    // tmp_address temporary, which later steps reread.
    vars.tmp_address.access()
        .store(rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // tmp_index is the address divided by 4, i.e. the number of the first MEM word touched. For
    // address 0x1001 it is 0x400.
    vars.tmp_index.access()
        .store(vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)));
    // Low two address bits zero means the store is word aligned, so exactly two whole words, at
    // index+1 and index, are written.
    if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0))) {
      // Concatenates MEM[index+1] and MEM[index] into one 64-bit target and stores rs2 into it in
      // a single step.
      Location.concat(new Location[] {
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))),
          pe.MEM.access(vars.tmp_index.access().load())}).store(rs2.access(pe, vars).load());
    } else if (vars.tmp_address.access().bitField(1, 0).load()
        .equals(Data.valueOf(Type.CARD(2), 1))) {
      // Offset 1 spans three words: bits 31..8 of MEM[index] (24 bits), all of MEM[index+1] (32)
      // and bits 7..0 of MEM[index+2] (8), totalling 64. The low byte of MEM[index] is preserved.
      Location.concat(new Location[] {
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)))
          .bitField(7, 0),
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))),
          pe.MEM.access(vars.tmp_index.access().load()).bitField(31, 8)})
              .store(rs2.access(pe, vars).load());
    } else if (vars.tmp_address.access().bitField(1, 0).load()
        .equals(Data.valueOf(Type.CARD(2), 2))) {
      // Offset 2 uses bits 31..16 of MEM[index], the whole next word and bits 15..0 of
      // MEM[index+2]. That is 16+32+16 bits, and the lower half of the first word is kept.
      Location.concat(new Location[] {
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)))
          .bitField(15, 0),
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))),
          pe.MEM.access(vars.tmp_index.access().load()).bitField(31, 16)})
              .store(rs2.access(pe, vars).load());
    } else {
      // Any remaining case is offset 3. It writes bits 31..24 of MEM[index], all of MEM[index+1]
      // and bits 23..0 of MEM[index+2], 8+32+24 bits, so each branch covers exactly 64 bits.
      Location.concat(new Location[] {
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 2)))
          .bitField(23, 0),
          pe.MEM.access(vars.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))),
          pe.MEM.access(vars.tmp_index.access().load()).bitField(31, 24)})
              .store(rs2.access(pe, vars).load());
    }
  }
}
