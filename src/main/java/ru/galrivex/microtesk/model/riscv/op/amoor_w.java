/*
 * Models amoor.w, the 4-byte form of amoor_d: it renders assembly text, builds a 32-character
 * bit-string image, and ORs a register word into one memory word. Info and its shortcut
 * Info_instruction create the op, or an instruction wrapping it, from named rd, rs2 and rs1
 * arguments. On execution, the rs1 address is kept in temps.tmp_address and the loaded word is
 * sign-extended into rd. The OR of the low 32 bits of rd and rs2 goes to temps.tmp_word, and
 * store_data writes it back to the saved address.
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

public final class amoor_w extends IsaPrimitive
{
  /**
   * Shared descriptor that lists rd, rs2 and rs1 in order and creates amoor_w instances from a
   * name-to-primitive map.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amoor_w", amoor_w.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // The "#root" shortcut yields an instruction that wraps a new amoor_w built from the same
      // three arguments.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Each argument is cast to X, so a primitive of another type throws ClassCastException.
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new amoor_w(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amoor_w", instruction.class, null);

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

      return new instruction(new amoor_w(rd, rs2, rs1));
    }
  }

  /**
   * The same objects are registered by name in the constructor, so field access and named lookup
   * agree.
   */
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amoor_w(final X rd, final X rs2, final X rs1)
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
    // Produces amoor.w <rd>, <rs2>, (<rs1>).
    s.append(String.format("amoor.w %s, %s, (%s)", rd.text(temps), rs2.text(temps), rs1.text(temps)));
    return s.toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // Same layout as amoor_d apart from the 3-bit field, which is 010 here. Each %Ns pads with
    // spaces and never truncates.
    s.append(String.format("%5s", "01000"));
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

    // The address is stored in temps.tmp_address before rd is written, so the store still targets
    // it when rd is rs1. The other word ops in this package reuse this temporary.
    temps.tmp_address.access().store(rs1.access(pe, temps).load());
    // Reads 4 bytes at the saved address; the result lands in temps.load_value.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(temps.tmp_address.access())).execute(pe, temps);
    // rs2 is read before rd is written, as rd may be rs2.
    final Data source = rs2.access(pe, temps).load();
    // The low 32 bits of the loaded value are sign-extended to XWORD, so bit 31 fills the upper
    // bits of rd.
    rd.access(pe, temps).store(Data.signExtend(TypeDefs.XWORD, temps.load_value.access().bitField(31, 0).load()));
    // ORs only the low words: a loaded 0x0F and an rs2 low word of 0xF0 give 0xFF, and any upper
    // bits of rs2 are ignored.
    temps.tmp_word.access().store((rd.access(pe, temps).bitField(31, 0).load().or(source.bitField(31, 0))));
    // The OR result is sign-extended to DWORD and passed to a 4-byte store at the saved address,
    // while rd keeps the old word.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(temps.tmp_address.access()), new Immediate(Data.signExtend(TypeDefs.DWORD, temps.tmp_word.access().load()))).execute(pe, temps);
  }
}
