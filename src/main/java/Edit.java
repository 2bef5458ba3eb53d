/*
 * Shows a MIDP form for a project's name, ID, client, hours, dates, stage, email, phone and scope,
 * and on Save passes the values to a Data object. The constructor builds every item and registers
 * this object as the form's command listener, so startApp only has to make the form current.
 * commandAction does the work: Exit ends the MIDlet, while Save reads each field, turns both
 * DateField values into yyyyMMdd text and passes eleven strings to Data.store, showing any
 * exception in an alert that stays until dismissed.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Edit extends MIDlet implements CommandListener {
    private Command  exit, save;
    private Form form;
    private  Display display;
    private TextField projectName,projectId,client,totalHours,currentStage,clientEmail,clientPhone,scope;
    /**
     * Labels for the stage popup, in this order; the chosen label's text, not its index, is what
     * gets saved.
     */
    private  String stage [] = {"Maintenance","Discussion","OnHold","Completed","Testing","Documentation","Review","Updataion"};
    private DateField startDate,endDate;
    private ChoiceGroup currStage ;
    public Edit()
    {
        display = Display.getDisplay(this);
        exit = new Command("Exit", Command.SCREEN,2);
        save = new Command("Save", Command.EXIT,1);
        form = new Form("Project");
        startDate=new DateField("Start Date",DateField.DATE);
        endDate=new DateField("End Date",DateField.DATE);
        // A null image array shows the stage labels as text only.
        currStage=new ChoiceGroup("Current Stage",ChoiceGroup.POPUP,stage,null);
        projectName=new TextField("Project Name","",20,TextField.ANY);
        projectId=new TextField("Project ID","",20,TextField.ANY);
        client=new TextField("Client","",20,TextField.ANY);
        // NUMERIC limits input to whole numbers, but the value is still read and stored as a
        // string.
        totalHours=new TextField("Total Hours","",20,TextField.NUMERIC);
        clientEmail=new TextField("Client Email","",20,TextField.EMAILADDR);
        clientPhone=new TextField("Client Phone","",20,TextField.PHONENUMBER);
        // Scope is capped at 10 characters, where the other text fields allow 20.
        scope=new TextField("Scope","",10,TextField.ANY);
        // Items appear top to bottom in the order they are appended here.
        form.append(projectName);
        form.append(projectId);
        form.append(client);
        form.append(totalHours);
        form.append(startDate);
        form.append(endDate);
        form.append(currStage);
        form.append(clientEmail);
        form.append(clientPhone);
        form.append(scope);

        form.addCommand(exit);
        form.addCommand(save);
        form.setCommandListener(this);
    }
    public void startApp() {
        // The form is built once in the constructor, so on resume it still holds whatever the user
        // had typed.
        display.setCurrent(form);
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
    public void commandAction(Command com, Displayable dis){
        // Both commands are compared by reference with the objects created in the constructor.
        if(com==exit)
        {
            // destroyApp does nothing here, so notifyDestroyed is what tells the platform the
            // MIDlet has ended.
            destroyApp(false);
            notifyDestroyed();
        }
        if(com==save)
        {
            try{
                String projectN="",projectI="",cl="",tHr="",cEmail="",cPhone="",scopE="";
                Data db=new Data();
                projectN = projectName.getString();
                projectI =projectId.getString();
                cl = client.getString();
                tHr = totalHours.getString();
                cEmail = clientEmail.getString();
                cPhone = clientPhone.getString();
                scopE = scope.getString();
                // A DateField the user never set returns null, so toString throws and the outer
                // catch shows the error in an alert; nothing is stored.
                String sDate2 = startDate.getDate().toString();
                String eDate2 = endDate.getDate().toString();
                // getString gives the label of the selected popup entry, for example "Testing" for
                // index 4.
                String curStage = currStage.getString(currStage.getSelectedIndex());
                // If read throws, a row of eleven single-space values is stored first, and the
                // real row is stored further down.
                try{
                        db.read();
                } catch(Exception ex){
                    db.store(" "," ", " ", " ", " ", " ", " "," "," "," "," ");
                }
                // Turn Date.toString() output into yyyyMMdd
                String tempP2 = sDate2.trim();
                // Characters 4 to 6 of Date.toString's "EEE MMM dd HH:mm:ss zzz yyyy" form are the
                // month abbreviation.
                String month = tempP2.substring(4,7).trim();

                // An abbreviation not in this chain keeps its three letters, giving a
                // nine-character value instead of eight.
                if (month.equals("Jan")){
                    month = "01";
                } else if (month.equals("Feb")){
                    month = "02";
                } else if (month.equals("Mar")){
                    month = "03";
                } else if (month.equals("Apr")){
                    month = "04";
                } else if (month.equals("May")){
                    month = "05";
                } else if (month.equals("Jun")){
                    month = "06";
                } else if (month.equals("Jul")){
                    month = "07";
                } else if (month.equals("Aug")){
                    month = "08";
                } else if (month.equals("Sep")){
                    month = "09";
                } else if (month.equals("Oct")){
                    month = "10";
                } else if (month.equals("Nov")){
                    month = "11";
                } else if (month.equals("Dec")){
                    month = "12";
                }

                // The year is the last four characters, whatever the length of the zone name. For
                // "Tue Mar 05 00:00:00 UTC 2024": "2024" + "03" + "05" = "20240305".
                String y = tempP2.substring(tempP2.length()-4);
                // Characters 8 and 9 hold the zero-padded day, such as "05".
                String day = tempP2.substring(8,10);
                tempP2 = y+month+day;
                sDate2 = tempP2;

                // The end date goes through the same steps as the start date.
                tempP2 = eDate2;
                tempP2 = tempP2.trim();
                month = tempP2.substring(4,7).trim();
                
                if (month.equals("Jan")){
                        month = "01";
                    } else if (month.equals("Feb")){
                        month = "02";
                    } else if (month.equals("Mar")){
                        month = "03";
                    } else if (month.equals("Apr")){
                        month = "04";
                    } else if (month.equals("May")){
                        month = "05";
                    } else if (month.equals("Jun")){
                        month = "06";
                    } else if (month.equals("Jul")){
                        month = "07";
                    } else if (month.equals("Aug")){
                        month = "08";
                    } else if (month.equals("Sep")){
                        month = "09";
                    } else if (month.equals("Oct")){
                        month = "10";
                    } else if (month.equals("Nov")){
                        month = "11";
                    } else if (month.equals("Dec")){
                        month = "12";
                    }

                    y = tempP2.substring(tempP2.length()-4);
                    day = tempP2.substring(8,10);
                    tempP2 = y+month+day;
                    eDate2 = tempP2;
                    // The selected stage is passed both fifth and last, and the two dates go ninth
                    // and tenth.
                    db.store(projectN,projectI,cl,tHr,curStage,cEmail,cPhone,scopE,sDate2,eDate2,curStage);

            } catch(Exception e){
                // The alert has an empty title and no image, with the exception text as its body;
                // with FOREVER it stays until the user dismisses it, and then the form returns.
                Alert al = new Alert(" ",e.toString() ,null,null);
                al.setTimeout(Alert.FOREVER);
                display.setCurrent(al);
            }
        }
    }
}
