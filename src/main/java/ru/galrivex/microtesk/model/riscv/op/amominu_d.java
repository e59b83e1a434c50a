/*
 * Models the amominu.d operation over X register operands: it renders assembly text, builds a
 * 32-character bit-string image, and executes an 8-byte read-modify-write on memory. Info creates
 * the op from a map of named arguments. Its shortcut Info_instruction creates the same op already
 * wrapped in an instruction. On execution, load_data leaves the memory value in temps.load_value,
 * which is copied to rd. The smaller of rd and rs2, by Data.compareTo, goes to temps.tmp_dword,
 * and store_data writes it back to the address read from rs1.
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
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class amominu_d extends IsaPrimitive
{
  /**
   * Shared descriptor that declares the arguments rd, rs2 and rs1, in that order, and creates
   * instances from a name-to-primitive map.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "amominu_d", amominu_d.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);

      // Registers Info_instruction as a shortcut under the "#root" name, so the op can also be
      // created directly as an instruction that wraps it.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      // Each argument is cast to X, so an argument of another primitive type fails here with
      // ClassCastException.
      final X rd = (X)getArgument("rd", args);
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);

      return new amominu_d(rd, rs2, rs1);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "amominu_d", instruction.class, null);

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

      return new instruction(new amominu_d(rd, rs2, rs1));
    }
  }

  /**
   * The same three objects are also passed to addArgument under matching names, so field access
   * and name-based lookup see the same operands.
   */
  public final X rd;
  public final X rs2;
  public final X rs1;

  public amominu_d(final X rd, final X rs2, final X rs1)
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
    // Operands appear as rd, rs2, then rs1 in parentheses, as in amominu.d <rd>, <rs2>, (<rs1>).
    s.append(String.format("amominu.d %s, %s, (%s)", rd.text(temps), rs2.text(temps), rs1.text(temps)));
    return s.toString();
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars temps = (TempVars)tempVars;

    final StringBuilder s = new StringBuilder();
    // Fields are appended from the most significant end, and the widths 5+1+1+5+5+3+5+7 add up to
    // 32 characters. %Ns only pads with leading spaces and never truncates, so the length stays 32
    // only when each register image has exactly its field width.
    s.append(String.format("%5s", "11000"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%1s", "0"));
    s.append(String.format("%5s", rs2.image(temps)));
    s.append(String.format("%5s", rs1.image(temps)));
    s.append(String.format("%3s", "011"));
    s.append(String.format("%5s", rd.image(temps)));
    s.append(String.format("%7s", "0101111"));
    return s.toString();
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
  {
    final PE pe = (PE)procElem;
    final TempVars temps = (TempVars)tempVars;

    // The address is captured before rd is written, so the store still targets the original
    // location when rd is the same register as rs1.
    final Data address = rs1.access(pe, temps).load();
    // rs2 is read before rd is written, as rd may be rs2.
    final Data source = rs2.access(pe, temps).load();
    // Loads 8 bytes from the address held in rs1; the result is left in temps.load_value rather
    // than returned.
    new load_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(rs1.access(pe, temps))).execute(pe, temps);
    // rd receives the old memory value, which is also the left-hand side of the comparison below.
    rd.access(pe, temps).store(temps.load_value.access().load());
    // With memory 5 and rs2 9, 5 < 9 holds, so 5 is kept; with memory 9 and rs2 5, the else branch
    // keeps 5. On equal values the else branch stores source, which is the same value.
    if((rd.access(pe, temps).load().compareTo(source) < 0))
    {
      temps.tmp_dword.access().store(rd.access(pe, temps).load());
    }
    else
    {
      temps.tmp_dword.access().store(source);
    }
    // Writes the chosen value back as 8 bytes to the captured address, while rd keeps the old
    // memory value rather than the result.
    new store_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(address), new Immediate(temps.tmp_dword.access())).execute(pe, temps);
  }
}
