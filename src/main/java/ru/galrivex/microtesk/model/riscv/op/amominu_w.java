/*
 * Models amominu.w, the 4-byte counterpart of amominu_d: it renders assembly text, builds a
 * 32-character bit-string image, and executes a load, compare and store on one memory word. Info
 * and its shortcut Info_instruction create either the plain op or an instruction wrapping it from
 * named rd, rs2 and rs1 arguments. On execution, the address passes through temps.tmp_address and
 * the loaded word is sign-extended into rd. The smaller of the low 32 bits of rd and rs2 is kept
 * in temps.tmp_word, and store_data writes it back to the same address.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amominu_w extends IsaPrimitive
{
  /**
   * Shared descriptor that declares rd, rs2 and rs1 in order and builds amominu_w instances from a
   * name-to-primitive map.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amominu_w", amominu_w.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // The shortcut under "#root" builds an instruction around a new amominu_w with the same
      // three arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Each argument is cast to X, so a primitive of another type fails here with
      // ClassCastException.
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new amominu_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amominu_w", instruction.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new instruction(new amominu_w(rd, rs2, rs1));
    }
  }

  /**
   * These fields hold the same objects registered through addArgument in the constructor, so named
   * lookup and direct access agree.
   */
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amominu_w(final X rd, final X rs2, final X rs1)
  {
    this.rd = rd;
    this.rs2 = rs2;
    this.rs1 = rs1;

    addArgument("rd", rd);
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // Renders rd, rs2, then rs1 in parentheses, as in amominu.w <rd>, <rs2>, (<rs1>).
    s.append(String.format("amominu.w %s, %s, (%s)", rd.text(temps), rs2.text(temps), rs1.text(temps)));
    return s.toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // Same layout as amominu_d except for the 3-bit field, which is 010 here instead of 011. Each
    // %Ns pads with leading spaces and never truncates, so 32 characters result only from
    // full-width register images.
    s.append(String.format("%5s", "11000"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%5s", rs2.image(temps)));
    s.append(String.format("%5s", rs1.image(temps)));
    s.append(String.format("%3s", "010"));
    s.append(String.format("%5s", rd.image(temps)));
    s.append(String.format("%7s", "0101111"));
    return s.toString();
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars temps = (TempVars)tempVars;

    // The rs1 value is saved in temps.tmp_address before rd is written, so the store below still
    // uses the original address when rd is rs1. The other word ops in this package write this same
    // temporary.
    temps.tmp_address.access().store(rs1.access(pe, temps).load());
    // Reads 4 bytes at the saved address into temps.load_value.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(temps.tmp_address.access())).execute(pe, temps);
    // rs2 is read before rd is written, as rd may be rs2.
    final Data source = rs2.access(pe, temps).load();
    // Only bits 31..0 of the loaded value are used, and bit 31 is copied into the upper bits of
    // rd, so a loaded word with bit 31 set fills those bits with ones.
    rd.access(pe, temps).store(Data.signExtend(TypeDefs.XWORD, temps.load_value.access().bitField(31, 0).load()));
    // The comparison looks only at the low 32 bits of rd and rs2, so the sign extension just made
    // does not affect it. With a loaded word of 7 and an rs2 low word of 4, the else branch keeps
    // 4; with 4 against 7, the first branch keeps 4.
    if((rd.access(pe, temps).bitField(31, 0).load().compareTo(source.bitField(31, 0)) < 0))
    {
      temps.tmp_word.access().store(rd.access(pe, temps).bitField(31, 0).load());
    }
    else
    {
      temps.tmp_word.access().store(source.bitField(31, 0));
    }
    // The kept word is sign-extended to DWORD before being handed to the 4-byte store at the saved
    // address, while rd keeps the old word.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(temps.tmp_address.access()), new Immediate(Data.signExtend(TypeDefs.DWORD, temps.tmp_word.access().load()))).execute(pe, temps);
  }
}
